/*
 * Creates and extracts tar, tar.gz, gzip and zip archives for a B4A app, addressing every file as
 * a directory plus a file name. Each sync operation other than NumberOfZipEntries sets the shared
 * TaskRunning flag first and clears it on return or failure, so a second call made meanwhile fails
 * at once. Data is copied in chunks of Buffer bytes, and most operations count the regular files
 * they write in NbOfFiles and return that count. The Async variants run the matching sync method
 * on a background thread and report a done event, and zip operations also report per-file progress
 * through raiseProgress. Extraction passes each entry name through getEntryLocation so output
 * stays under the target directory.
 */
package flm.b4a.archiver;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarInputStream;
import org.kamranzafar.jtar.TarOutputStream;

/**
 * These B4A annotations expose the class to B4A code under the short name Archiver.
 */
@BA.Author("Example Author")
@BA.ShortName("Archiver")
@BA.Version(1.10f) 
public class ArchiverForB4A {
	
	/**
	 * Thrown by every sync guard, and set as the last exception by every Async guard, when
	 * TaskRunning is already true.
	 */
	final static String MsgAlreadyRunning="A background task is already running. This library is not thread-safe and cannot run many tasks at once.";
	
	/**
	 * Set by ZipFolder and UnZip before recursion, because internalZipFolder and internalUnZip
	 * take no BA or event name and read these fields to raise progress.
	 */
	BA _ba;
	String _eventName;
	/**
	 * Chunk size for every copy loop; each loop allocates a fresh array of this size, so
	 * setBufferSize affects only copies started afterwards.
	 */
	int Buffer = 2048 ;
	/**
	 * Shared guard for every sync operation; it stays true for the whole copy, and every exit path
	 * resets it.
	 */
	boolean TaskRunning=false;
	/**
	 * Reset to zero at the start of each counting operation and bumped once per regular file
	 * written; directory entries are never counted.
	 */
	int NbOfFiles=0;
	
	/**
	 * Joins dir and file with exactly one slash unless dir already ends with one: ("a","b") and
	 * ("a/","b") both give "a/b", and ("a","") gives "a/".
	 */
	private String getFileLocation(String dir,String file){
		if (dir.endsWith("/")){
			return dir+file;
		} else {
			return dir+"/"+file;
		}
	}
	
	/**
	 * Resolves an archive entry under outDir and rejects it unless its canonical path is outDir
	 * itself or lies below it. With outDir "/data/out", "x/y.txt" passes, while "../x"
	 * canonicalises to "/data/x" and throws. The trailing separator on basePrefix stops
	 * "/data/outside" from matching "/data/out". The uncanonicalised location is what gets
	 * returned.
	 */
	private String getEntryLocation(String outDir,String entryName) throws IOException{
		String location=getFileLocation(outDir,entryName);
		String base=new File(getFileLocation(outDir,"")).getCanonicalPath();
		String target=new File(location).getCanonicalPath();
		String basePrefix=base.endsWith(File.separator) ? base : base+File.separator;
		if (!target.equals(base) && !target.startsWith(basePrefix))
			throw new IOException("Entry is outside of the target dir: "+entryName);
		return location;
	}
		
	/**
	 * Progress reaches the caller on the main thread: at once from a sync call made there, and
	 * posted to it, in order, from the worker thread of an Async variant.
	 */
	private void raiseProgress(BA ba,String event,int count,String path){
		if (Looper.myLooper()==Looper.getMainLooper())
			ba.raiseEvent(null, event, count, path);
		else
			ba.raiseEventFromDifferentThread(null, null, 0, event, false, new Object[]{count, path});
	}
	
	public int TarFiles(
		BA ba
		,String inDir, String[] inFileNames
		,String outDir, String outArchiveName
	) throws Exception,IOException	{
		// The guard sits outside the try so that a refused call leaves the flag of the task
		// already running untouched.
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try{
			FileOutputStream out=new FileOutputStream(getFileLocation(outDir,outArchiveName)) ;
			TarOutputStream outTar=new TarOutputStream(new BufferedOutputStream(out));
			NbOfFiles=0;
			for (String relativeFile : inFileNames){			
				File aFile=new File(getFileLocation(inDir,relativeFile));
				// Names that don't exist are skipped silently and are not counted.
				if (aFile.exists()){
					// The entry is named by the bare file name, so "sub/a.txt" is stored as
					// "a.txt" and folder structure is dropped.
					TarEntry entry=new TarEntry(aFile,aFile.getName());
					outTar.putNextEntry(entry);
					BufferedInputStream origin=new BufferedInputStream(new FileInputStream(aFile)) ;
					int count;
					byte buffer[]=new byte[this.Buffer];
					while ((count=origin.read(buffer))!= -1){
						outTar.write(buffer,0,count);
					}
					outTar.flush();
					origin.close();		
					NbOfFiles++;
				}
			}
			outTar.close();
		}catch(Exception e){
			TaskRunning=false;
			// Every failure is rethrown as an IOException whose message is the original
			// exception's toString, keeping its class name in the text.
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	public int TarFolder(
		BA ba	
		,String inDir
		,String outDir, String outArchiveName
	) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try{
			FileOutputStream fileOut=new FileOutputStream(getFileLocation(outDir,outArchiveName)) ;
			TarOutputStream outTar=new TarOutputStream(new BufferedOutputStream(fileOut));
			NbOfFiles=0;
			// A null relative path marks the top level; internalTarFolder then names entries after
			// inDir's own last segment.
			internalTarFolder(null, inDir, outTar);
			outTar.close();			
		}catch(Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}	
		TaskRunning=false;
		return NbOfFiles;
	}
	
	public int TarGzFolder(
		BA ba
		,String inDir
		,String outDir, String outArchiveName
	) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		// The tar is written next to the result first. With outArchiveName "backup" the temporary
		// file is "backup.tar", and Gzip then writes "backup.tar.gz".
		String tmpFile=getFileLocation(outDir,outArchiveName+".tar");
		try{
			FileOutputStream fileOut=new FileOutputStream(tmpFile) ;
			TarOutputStream outTar=new TarOutputStream(new BufferedOutputStream(fileOut));
			NbOfFiles=0;
			internalTarFolder(null, inDir, outTar);
			outTar.close();
			// Cleared before Gzip because Gzip runs its own guard and would otherwise refuse; Gzip
			// sets and clears the flag again itself.
			TaskRunning=false;
			Gzip(ba, outDir,outArchiveName+".tar",outDir);
		}catch(Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}finally{
			// Runs on success and on failure alike, so the intermediate .tar never remains.
			File toDelete=new File(tmpFile);
			toDelete.delete();
		}	
		TaskRunning=false;
		return NbOfFiles;
	}
	/**
	 * Fires eventName lowercased plus "_targzdone" with (success, fileCount). When busy it raises
	 * the event at once on the caller's thread with (false, -1); otherwise it raises it from the
	 * worker thread, with -1 as the count on failure.
	 */
	public void AsyncTarGzFolder(
		final BA ba,
		final String inDir,
		final String outDir,
		final String outArchiveName,
		final String eventName
	) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_targzdone",false,-1);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{	
					// The sync method repeats the TaskRunning check on the worker thread, and its
					// exception becomes the last exception below.
					int nbFiles= TarGzFolder(ba, inDir, outDir, outArchiveName);					
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_targzdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_targzdone",false ,new Object[]{false, -1});
				}
			}
		}, null, 0);		
	}
	
	/**
	 * Adds aFolder to the tar, recursing into non-empty subfolders. For "/sd/photos" holding
	 * "a.jpg", "sub/b.jpg" and an empty "e", the entries are "photos/a.jpg", "photos/sub/b.jpg"
	 * and "photos/e/". A top-level empty folder yields no entries at all.
	 */
	private void internalTarFolder(String relativeDirPath,String aFolder,TarOutputStream out) throws IOException{
		File f=new File(aFolder);
		String[] fichiers = f.list() ;
		String basePathInArchive="";
		// list() returns null for a plain file, which is then handled as a one-element listing of
		// itself, so tarring a file gives one entry named after it.
		if (fichiers==null)
			fichiers= new String[]{f.getName()};
		if (relativeDirPath==null){
			// A single top-level file gets no folder prefix.
			if (f.isFile())
				basePathInArchive="";
			else
				basePathInArchive=f.getName()+"/";
		}else
			basePathInArchive= relativeDirPath+f.getName()+"/";
		
		File aFile;
		for (int i=0;i<fichiers.length;i++){
			if (f.isDirectory()){
				aFile=new File(f,fichiers[i]);
			}else
				aFile=f;
			if (aFile.isDirectory()){
				String[] subFic=aFile.list();
				// Only an empty or unlistable subfolder gets its own entry, because folders with
				// content are implied by their files' paths.
				if (subFic==null || subFic.length==0){				
					// outputs a dir entry
					TarEntry entry=new TarEntry(aFile,basePathInArchive+fichiers[i]+"/");
					out.putNextEntry(entry);
				} else {
					internalTarFolder(basePathInArchive,aFile.getPath(),out);
				}	
			} else {
				TarEntry entry=new TarEntry(aFile,basePathInArchive+fichiers[i]);
				out.putNextEntry(entry);
				BufferedInputStream origin=new BufferedInputStream(new FileInputStream(aFile)) ;
				int count;
				byte buffer[]=new byte[this.Buffer];
				while ((count=origin.read(buffer))!= -1){
					out.write(buffer,0,count);
				}
				out.flush();
				origin.close();		
				NbOfFiles++;
			}
		}
	}
	
	/**
	 * Extracts a plain tar into outDir and returns the number of regular files written.
	 */
	public int UnTar(
		BA ba
		,String inDir,String inArchiveName
		,String outDir
	) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			FileInputStream fileIn=new FileInputStream(getFileLocation(inDir,inArchiveName));
			TarInputStream inTar=new TarInputStream(new BufferedInputStream(fileIn));
			NbOfFiles=0;
			internalUnTar(inTar, outDir) ;
			inTar.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	public int UnTarGz(
			BA ba
			,String inDir,String inArchiveName
			,String outDir
		) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			File tgzFile=new File(getFileLocation(inDir,inArchiveName));
			// Layers read outward from the file: gunzip, then buffer, then tar parsing, so the tar
			// reader sees decompressed bytes.
			TarInputStream inTar=new TarInputStream(
				new BufferedInputStream(
					new GZIPInputStream(
						new FileInputStream(tgzFile))));
			NbOfFiles=0;
			internalUnTar(inTar, outDir) ;
			inTar.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	/**
	 * Fires eventName lowercased plus "_untargzdone" with (success, fileCount), following the same
	 * busy, success and failure rules as AsyncTarGzFolder.
	 */
	public void AsyncUnTarGz(
		final BA ba,
		final String inDir,
		final String inArchiveName,
		final String outDir,
		final String eventName
	) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_untargzdone",false,-1);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{	
					int nbFiles=UnTarGz(ba, inDir, inArchiveName, outDir);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_untargzdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_untargzdone",false ,new Object[]{false, -1});
				}
			}
		}, null, 0);		
	}
	
	/**
	 * Writes each tar entry under outDir, creating folders for directory entries and for file
	 * entries' parent paths.
	 */
	private void internalUnTar(TarInputStream inTar,String outDir) throws IOException{
		TarEntry entry;
		BufferedOutputStream out;
		// The output directory is created up front, as in UnZip, for entries with no '/' in their
		// name, such as those TarFiles writes.
		new File(outDir).mkdirs();
		while ((entry=inTar.getNextEntry())!=null){
			if (entry.isDirectory()){
				File dir=new File(getEntryLocation(outDir,entry.getName()));
				dir.mkdirs();
			} else {
				String entryLocation=getEntryLocation(outDir,entry.getName());
				// A file entry can come before, or without, an entry for its folder, so its parent
				// path is created here as well, after the same outDir check.
				int lastSlash=entry.getName().lastIndexOf('/');
				if (lastSlash!=-1){
					File dir=new File(getEntryLocation(outDir,entry.getName().substring(0, lastSlash)));
					dir.mkdirs();
				}
				FileOutputStream fileOut=new FileOutputStream(entryLocation) ;
				out=new BufferedOutputStream(fileOut);
				int count;
				byte buffer[]=new byte[this.Buffer];
				// Reads only the current entry's data, then the outer loop moves on to the next
				// header.
				while ((count=inTar.read(buffer))!= -1){
					out.write(buffer, 0, count);
				}
				out.flush();
				out.close();
				NbOfFiles++;
			}
		}
	}	
	
	/**
	 * Writes inDir/fileName compressed as outDir/fileName.gz, so "log.txt" becomes "log.txt.gz";
	 * the source is left in place.
	 */
	public void Gzip(
			BA ba
			,String inDir
			,String fileName
			,String outDir
		) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			FileOutputStream fileOut=new FileOutputStream(getFileLocation(outDir,fileName+".gz")) ;
			GZIPOutputStream outGz=new GZIPOutputStream(new BufferedOutputStream(fileOut));
			BufferedInputStream origin=new BufferedInputStream(new FileInputStream(getFileLocation(inDir,fileName))) ;
			int count;
			byte buffer[]=new byte[this.Buffer];
			while ((count=origin.read(buffer))!= -1){
				outGz.write(buffer,0,count);
			}
			outGz.flush();
			origin.close();	
			outGz.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
	}		
	
	/**
	 * Fires eventName lowercased plus "_gzipdone" with only a success flag, both when refused as
	 * busy and after the worker finishes.
	 */
	public void AsyncGzip(
		final BA ba,
		final String inDir,
		final String inFileName,
		final String outDir,
		final String eventName
	) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_gzipdone",false);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{	
					Gzip(ba, inDir, inFileName, outDir);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_gzipdone",false ,new Object[]{true});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_gzipdone",false ,new Object[]{false});
				}
			}
		}, null, 0);		
	}
	
	public void UnGzip(
			BA ba
			,String inDir
			,String inArchiveName
			,String outDir///sera enregistré dans ce répertoire
		) throws Exception,IOException {
		// Decompresses one .gz file into outDir, which is created if needed.
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			FileInputStream fileIn=new FileInputStream(getFileLocation(inDir,inArchiveName));
			GZIPInputStream inGz=new GZIPInputStream(
					new BufferedInputStream(fileIn));
		
			File dir=new File(outDir);
			dir.mkdirs();
			// The output name drops the last extension: "data.tar.gz" gives "data.tar". A name
			// with no dot makes substring(0,-1) throw, which surfaces as an IOException.
			String extractedFile=inArchiveName.substring(0,inArchiveName.lastIndexOf('.'));
			FileOutputStream fileOut=new FileOutputStream(getFileLocation(outDir,extractedFile)) ;
			BufferedOutputStream out=new BufferedOutputStream(fileOut);
			int count;
			byte buffer[]=new byte[this.Buffer];
			while ((count=inGz.read(buffer))!= -1){
				out.write(buffer, 0, count);
			}
			inGz.close();
			out.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
	}

	/**
	 * Fires eventName lowercased plus "_ungzipdone" with only a success flag, like AsyncGzip.
	 */
	public void AsyncUnGzip(
			final BA ba,
			final String inDir,
			final String inArchiveName,
			final String outDir,
			final String eventName
		) throws IOException {
			if (TaskRunning){
				ba.setLastException(new Exception(MsgAlreadyRunning));
				ba.raiseEvent(null, eventName.toLowerCase()+"_ungzipdone",false);
				return;
			}
			BA.submitRunnable(new Runnable() {
				@Override
				public void run() {
					try{	
						UnGzip(ba, inDir, inArchiveName, outDir);
						ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_ungzipdone",false ,new Object[]{true});
					}catch(Exception e){
						ba.setLastException(e);
						ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_ungzipdone",false ,new Object[]{false});
					}
				}
			}, null, 0);		
		}
	
	
	/**
	 * Zips the named files flat, by base name, skipping missing ones. Two inputs with the same
	 * base name make ZipOutputStream reject the duplicate entry, and the whole call fails.
	 */
	public int ZipFiles(
		BA ba
		,String inDir, String[] inFileNames
		,String outDir, String outArchiveName
		,String eventName
	) throws Exception,IOException	{
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try{
			FileOutputStream out=new FileOutputStream(getFileLocation(outDir,outArchiveName)) ;
			ZipOutputStream outZip=new ZipOutputStream(new BufferedOutputStream(out));
			NbOfFiles=0;
			for (String relativeFile : inFileNames){			
				File aFile=new File(getFileLocation(inDir,relativeFile));
				if (aFile.exists()){
					ZipEntry entry=new ZipEntry(aFile.getName());
					outZip.putNextEntry(entry);
					BufferedInputStream origin=new BufferedInputStream(new FileInputStream(aFile)) ;
					int count;
					byte buffer[]=new byte[this.Buffer];
					while ((count=origin.read(buffer))!= -1){
						outZip.write(buffer,0,count);
					}
					outZip.flush();
					// Each entry is closed before the progress event, so the reported count covers
					// only finished entries.
					outZip.closeEntry();
					origin.close();		
					NbOfFiles++;
					// Progress carries (count so far, entry name) under eventName lowercased plus
					// "_zipprogression".
					raiseProgress(ba, eventName.toLowerCase()+"_zipprogression", NbOfFiles , entry.getName());
				}
			}
			outZip.close();
		}catch(Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	public int ZipFolder(
			BA ba
			,String inDir
			,String outDir, String outArchiveName
			,String eventName
		) throws Exception,IOException {
			if (TaskRunning)
				throw new Exception(new Exception(MsgAlreadyRunning).toString());
			TaskRunning=true;
			try{
				FileOutputStream out=new FileOutputStream(getFileLocation(outDir,outArchiveName)) ;
				ZipOutputStream outZip=new ZipOutputStream(new BufferedOutputStream(out));
				NbOfFiles=0;
				// Stored for internalZipFolder's progress events; they must be set before the
				// recursion starts.
				this._ba=ba;
				this._eventName=eventName.toLowerCase()+"_zipprogression";
				internalZipFolder(null,inDir,outZip);
				outZip.close();			
			}catch(Exception e){
				TaskRunning=false;
				throw new IOException(e.toString());
			}	
			TaskRunning=false;
			return NbOfFiles;
		}
	
	/**
	 * Same traversal and naming as internalTarFolder, but it writes zip entries and raises
	 * progress after each file, with the entry's path inside the archive.
	 */
	private void internalZipFolder(
		String relativeDirPath,String aFolder,ZipOutputStream out
		) throws IOException{
		File f=new File(aFolder);
		String[] fichiers = f.list() ;
		String basePathInArchive="";
		if (fichiers==null)
			fichiers= new String[]{f.getName()};
		if (relativeDirPath==null){
			if (f.isFile())	basePathInArchive="";
			else basePathInArchive=f.getName()+"/";
		}else basePathInArchive= relativeDirPath+f.getName()+"/";
		File aFile;
		for (int i=0;i<fichiers.length;i++){
			if (f.isDirectory()){
				aFile=new File(f,fichiers[i]);
			} else aFile=f;
			if (aFile.isDirectory()){
				String[] subFic=aFile.list();
				if (subFic==null || subFic.length==0){				
					// A name ending in "/" is what marks a zip entry as a directory.
					ZipEntry entry=new ZipEntry(basePathInArchive+fichiers[i]+"/");
					out.putNextEntry(entry);
				} else internalZipFolder(basePathInArchive,aFile.getPath(),out);
			} else {
				ZipEntry entry=new ZipEntry(basePathInArchive+fichiers[i]);
				out.putNextEntry(entry);
				BufferedInputStream origin=new BufferedInputStream(new FileInputStream(aFile)) ;
				int count;
				byte buffer[]=new byte[this.Buffer];
				while ((count=origin.read(buffer))!= -1){
					out.write(buffer,0,count);
				}
				out.flush();
				out.closeEntry();
				origin.close();		
				NbOfFiles++;
				raiseProgress(_ba, _eventName, NbOfFiles , basePathInArchive+fichiers[i]);
			}
		}
	}
	
	/**
	 * Fires eventName lowercased plus "_zipdone" with (success, fileCount), with -1 as the count
	 * when refused or failed; progress events from ZipFiles arrive before it.
	 */
	public void AsyncZipFiles(
		final BA ba,
		final String inDir,
		final String[] inFileNames,
		final String outDir,
		final String outArchiveName,
		final String eventName) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_zipdone",false,-1);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{										
					int nbFiles=ZipFiles(ba, inDir, inFileNames, outDir, outArchiveName,eventName);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_zipdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_zipdone",false ,new Object[]{false,-1});
				}
			}
		}, null, 0);		
	}
	
	/**
	 * Same done event and progress behaviour as AsyncZipFiles, but for a whole folder.
	 */
	public void AsyncZipFolder(
		final BA ba,
		final String inDir,
		final String outDir,
		final String outArchiveName,
		final String eventName) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_zipdone",false,-1);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{	
					int nbFiles=ZipFolder(ba, inDir, outDir, outArchiveName,eventName);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_zipdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_zipdone",false ,new Object[]{false,-1});
				}
			}
		}, null, 0);		
	}	
	
	/**
	 * Extracts the whole zip into outDir, raising "_unzipprogression" per file, and returns the
	 * number of files written.
	 */
	public int UnZip(
			BA ba
			,String inDir,String inArchiveName
			,String outDir
			,String eventName
		) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			File zipFile=new File(getFileLocation(inDir,inArchiveName));
			ZipInputStream inZip=new ZipInputStream(
					new BufferedInputStream(new FileInputStream(zipFile)));
			NbOfFiles=0;
			File outputDir=new File(outDir);
			// Created up front so entries with no folder part have somewhere to go.
			outputDir.mkdirs();
			this._ba=ba;
			this._eventName=eventName.toLowerCase()+"_unzipprogression";
			internalUnZip(inZip, outDir) ;
			inZip.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	public void AsyncUnZip(
			final BA ba,
			final String inDir,
			final String inArchiveName,
			final String outDir,
			final String eventName
		) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_unzipdone",false,-1);
			return;
		}
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{										
					int nbFiles=UnZip(ba, inDir, inArchiveName, outDir,eventName);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_unzipdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_unzipdone",false ,new Object[]{false,-1});
				}
			}
		}, null, 0);		
	}
	
	/**
	 * Walks the zip sequentially; read returns -1 at the end of the current entry, so each copy
	 * loop stops at the entry boundary.
	 */
	private void internalUnZip(ZipInputStream inZip,String outDir) throws IOException{
		ZipEntry entry;
		BufferedOutputStream out;
		while ((entry=inZip.getNextEntry())!=null){
			if (entry.isDirectory()){
				File dir=new File(getEntryLocation(outDir,entry.getName()));
				dir.mkdirs();
			} else {
				String entryLocation=getEntryLocation(outDir,entry.getName());
				int lastSlash=entry.getName().lastIndexOf('/');
				if (lastSlash!=-1){
					File dir=new File(getEntryLocation(outDir,entry.getName().substring(0, lastSlash)));
					dir.mkdirs();
				}
				FileOutputStream fileOut=new FileOutputStream(entryLocation) ;
				out=new BufferedOutputStream(fileOut);
				int count;
				byte buffer[]=new byte[this.Buffer];
				while ((count=inZip.read(buffer))!= -1){
					out.write(buffer, 0, count);
				}
				out.flush();
				out.close();
				NbOfFiles++;
				// The reported path is the joined, uncanonicalised outDir plus entry name.
				raiseProgress(_ba, _eventName, NbOfFiles , getFileLocation(outDir,entry.getName()));
			}
		}
	}
	
	/**
	 * Extracts only entries whose names exactly match outFileNames, so matching is case-sensitive
	 * and includes folder parts such as "docs/b.txt". Progress is raised under eventName as given,
	 * with nothing appended.
	 */
	public int UnZipFiles(
			BA ba
			,String inDir,String inArchiveName
			,String outDir
			,String[] outFileNames
			,String eventName
		) throws Exception,IOException {
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		try {
			File zipFile=new File(getFileLocation(inDir,inArchiveName));
			ZipInputStream inZip=new ZipInputStream(
					new BufferedInputStream(new FileInputStream(zipFile)));
			NbOfFiles=0;
			File outputDir=new File(outDir);
			outputDir.mkdirs();
			BufferedOutputStream out;
			ZipEntry entry;			
				while ((entry=inZip.getNextEntry())!=null){
					for (String fname :outFileNames){
						// Directory entries never match, since only files are extracted here.
						if (entry.isDirectory()) continue;
						if (entry.getName().compareTo(fname)!=0)
							continue;
							
						String entryLocation=getEntryLocation(outDir,entry.getName());
						int lastSlash=entry.getName().lastIndexOf('/');
						if (lastSlash!=-1){
							File dir=new File(getEntryLocation(outDir,entry.getName().substring(0, lastSlash)));
							dir.mkdirs();
						}
						FileOutputStream fileOut=new FileOutputStream(entryLocation);
						out=new BufferedOutputStream(fileOut);
						int count;
						byte buffer[]=new byte[this.Buffer];
						while ((count=inZip.read(buffer))!= -1){
							out.write(buffer, 0, count);
						}
						out.flush();
						out.close();
						NbOfFiles++;
						raiseProgress(ba, eventName, NbOfFiles , getFileLocation(outDir,entry.getName()));
						// The break stops the name scan once this entry has been consumed, because
						// its data can be read only once.
						break;
					}
					// Stops reading as soon as every requested name is found. For
					// {"a.txt","docs/b.txt"}, reading stops right after docs/b.txt. A repeated
					// name such as {"a","a"} never reaches 2, so the whole archive is read.
					if (NbOfFiles==outFileNames.length)
						break;
				}
			
			inZip.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return NbOfFiles;
	}
	
	/**
	 * Reports completion as "_unzipdone", the same event name AsyncUnZip uses, with (success,
	 * fileCount).
	 */
	public void AsyncUnZipFiles(
			final BA ba,
			final String inDir,
			final String inArchiveName,
			final String outDir,
			final String[] outFileNames,
			final String eventName
		) throws IOException {
		if (TaskRunning){
			ba.setLastException(new Exception(MsgAlreadyRunning));
			ba.raiseEvent(null, eventName.toLowerCase()+"_unzipdone",false,-1);
			return;
		}		
		BA.submitRunnable(new Runnable() {
			@Override
			public void run() {
				try{										
					int nbFiles=UnZipFiles(ba, inDir, inArchiveName, outDir, outFileNames, eventName);
					ba.raiseEventFromDifferentThread(null, null, 0, eventName.toLowerCase()+"_unzipdone",false ,new Object[]{true,nbFiles});
				}catch(Exception e){
					ba.setLastException(e);
					ba.raiseEventFromDifferentThread(null,null,0, eventName.toLowerCase()+"_unzipdone",false ,new Object[]{false,-1});
				}
			}
		}, null, 0);		
	}
		
	/**
	 * Maps each entry name to a long[3] holding uncompressed size, compressed size and CRC.
	 * ZipFile reads the archive's directory, so no entry data is decompressed.
	 */
	public Map ListZipEntries(BA ba, String inDir, String inArchiveName) throws Exception,IOException	{
		if (TaskRunning)
			throw new Exception(new Exception(MsgAlreadyRunning).toString());
		TaskRunning=true;
		Map result=new Map();
		try {
			// A B4A Map must be initialized before Put.
			result.Initialize();
			ZipFile zip=new ZipFile(getFileLocation(inDir,inArchiveName));
			Enumeration<?extends ZipEntry> entries=zip.entries();
			while (entries.hasMoreElements()){
				ZipEntry entry=entries.nextElement();
				long[] infos=new long[3];
				infos[0]=entry.getSize();
				infos[1]=entry.getCompressedSize();
				infos[2]=entry.getCrc();
				result.Put(entry.getName(),infos);			
			}
			zip.close();
		} catch (Exception e){
			TaskRunning=false;
			throw new IOException(e.toString());
		}
		TaskRunning=false;
		return result;
	}
	
	/**
	 * Takes no BA and doesn't touch TaskRunning; the count includes directory entries.
	 */
	public int NumberOfZipEntries(String inDir,String inArchiveName) throws IOException{
		ZipFile zip=new ZipFile(getFileLocation(inDir,inArchiveName));
		int count=zip.size();
		zip.close();
		return count;
	}
	
	public int getBufferSize(){
		return this.Buffer;
	}
	
	public void setBufferSize(int bufferSize){
		this.Buffer=bufferSize;
	}
}
