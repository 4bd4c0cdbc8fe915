// Stand-in for the B4A runtime's B4XCanvas: draws on a bitmap shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;
	private B4XRect rect;

	public void Initialize(B4XViewWrapper target) {
		view = target.getObject();
		int w = Math.max(1, target.getWidth()), h = Math.max(1, target.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		rect = new B4XRect(w, h);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public B4XRect getTargetRect() {
		return rect;
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void Invalidate() {
		view.invalidate();
	}

	public void Release() {
		// Drawing after this throws a NullPointerException on canvas, unlike B4A, where Release
		// does nothing and later drawing still works.
		canvas = null;
	}

	/** The bitmap drawn on, as the view shows it. */
	public Bitmap getBitmap() {
		return bitmap;
	}

	public static class B4XRect {
		private final float width, height;

		B4XRect(float width, float height) {
			this.width = width;
			this.height = height;
		}

		public float getCenterX() {
			return width / 2;
		}

		public float getCenterY() {
			return height / 2;
		}

		public float getWidth() {
			return width;
		}

		public float getHeight() {
			return height;
		}
	}
}
