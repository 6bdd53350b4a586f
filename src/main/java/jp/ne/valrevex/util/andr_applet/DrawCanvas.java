package jp.ne.valrevex.util.andr_applet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayDeque;

/**
 * Drawing facade over a Canvas with a current Paint (colour, font, line width, shader,
 * anti-alias, additive blending). The view attaches each frame's Canvas; text is measured with
 * the Paint alone, so measuring works with no Canvas attached. Angles are radians; arcs take
 * degrees counter-clockwise from 3 o'clock, as in AWT.
 */
public class DrawCanvas
{
	private final BaseGameView view;
	private Canvas canvas;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/** The colour set last; its alpha is put back when a shader is removed. */
	private int color = 0xFF000000;
	/** FILL, or STROKE between beginStroke and endStroke: the style of the fill calls. */
	private Paint.Style fillStyle = Paint.Style.FILL;
	private final ArrayDeque<Object[]> states = new ArrayDeque<Object[]>();
	private final ArrayDeque<Integer> clips = new ArrayDeque<Integer>();
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public DrawCanvas(BaseGameView view)
	{
		this.view = view;
		paint.setColor(color);
	}

	/** Draws on this frame's canvas from now on. */
	public void attach(Canvas canvas)
	{
		this.canvas = canvas;
		states.clear();
		clips.clear();
	}

	public void clearWith(Paint p)
	{
		canvas.drawPaint(p);
	}

	// ---- state ----

	/** Saves the transform, clip and paint; restore() returns to them. */
	public void save()
	{
		states.push(new Object[] { canvas.save(), new Paint(paint), color, fillStyle });
	}

	public void restore()
	{
		Object[] s = states.pop();
		canvas.restoreToCount((Integer) s[0]);
		// Clips set after the save and not reset are gone with it.
		while (!clips.isEmpty() && clips.peek() >= (Integer) s[0])
		{
			clips.pop();
		}
		paint = (Paint) s[1];
		color = (Integer) s[2];
		fillStyle = (Paint.Style) s[3];
	}

	public void pushMatrix() { save(); }
	public void popMatrix() { restore(); }
	public void saveState() { save(); }
	public void restoreState() { restore(); }
	public void pushState() { save(); }
	public void popState() { restore(); }
	public void saveTransform() { save(); }
	public void restoreTransform() { restore(); }
	public void saveStroke() { save(); }
	public void restoreStroke() { restore(); }

	/** save() and set the font; releaseLayer() ends it. */
	public void useLayer(Font font)
	{
		save();
		setFont(font);
	}

	public void releaseLayer() { restore(); }

	/** Narrows drawing to the rectangle until resetClip(). */
	public void clipRect(int x, int y, int w, int h)
	{
		clips.push(canvas.save());
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void setClip(int x, int y, int w, int h) { clipRect(x, y, w, h); }

	public void resetClip()
	{
		canvas.restoreToCount(clips.pop());
	}

	public void clearClip() { resetClip(); }
	public void endClip() { resetClip(); }
	public void restoreClip() { resetClip(); }

	// ---- transform ----

	public void translate(double dx, double dy)
	{
		canvas.translate((float) dx, (float) dy);
	}

	/** Rotates about (cx, cy). */
	public void rotate(double radian, double cx, double cy)
	{
		canvas.rotate((float) Math.toDegrees(radian), (float) cx, (float) cy);
	}

	public void rotateAround(double radian, double cx, double cy) { rotate(radian, cx, cy); }
	public void rotateAt(double radian, double cx, double cy) { rotate(radian, cx, cy); }

	public void scale(double sx, double sy)
	{
		canvas.scale((float) sx, (float) sy);
	}

	public void scale(double s) { scale(s, s); }

	// ---- paint ----

	public void setColor(Color2 c)
	{
		color = c.getRgb();
		paint.setColor(color);
	}

	/** A gradient (ShaderProvider) or null to fill with the colour again. */
	public void setShader(ShaderProvider p)
	{
		paint.setShader(p == null ? null : p.getShader());
		paint.setAlpha(p == null ? color >>> 24 : 255);
	}

	public void setGradient(ShaderProvider p) { setShader(p); }
	public void drawSprite(ShaderProvider p) { setShader(p); }

	/** A Color2 as setColor, otherwise a ShaderProvider (or null) as setShader. */
	public void setPaint(Object p)
	{
		if (p instanceof Color2)
		{
			setShader(null);
			setColor((Color2) p);
		}
		else
		{
			setShader((ShaderProvider) p);
		}
	}

	public void setFont(Font font)
	{
		paint.setTypeface(font.getTypeface());
		paint.setTextSize(font.getSize());
	}

	public void setTextSize(int size)
	{
		paint.setTextSize(size);
	}

	public void setLineWidth(float width)
	{
		paint.setStrokeWidth(width);
	}

	public void setStrokeWidth(float width) { setLineWidth(width); }

	public void enableAntiAlias()
	{
		paint.setAntiAlias(true);
	}

	public void disableAntiAlias()
	{
		paint.setAntiAlias(false);
	}

	/** Adds colours onto what is drawn until endAdditive(). */
	public void beginAdditive()
	{
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
	}

	public void endAdditive()
	{
		paint.setXfermode(null);
	}

	/** The fill calls draw outlines until endStroke(). */
	public void beginStroke()
	{
		fillStyle = Paint.Style.STROKE;
	}

	public void endStroke()
	{
		fillStyle = Paint.Style.FILL;
	}

	public void noFill() { beginStroke(); }
	public void end() { endStroke(); }

	private Paint fill()
	{
		paint.setStyle(fillStyle);
		return paint;
	}

	private Paint stroke()
	{
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}

	// ---- shapes ----

	public void fillRect(int x, int y, int w, int h)
	{
		canvas.drawRect(x, y, x + w, y + h, fill());
	}

	public void drawRect(int x, int y, int w, int h)
	{
		canvas.drawRect(x, y, x + w, y + h, stroke());
	}

	public void strokeRect(int x, int y, int w, int h) { drawRect(x, y, w, h); }

	/** arcW and arcH are the corner diameters. */
	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH)
	{
		canvas.drawRoundRect(x, y, x + w, y + h, arcW / 2f, arcH / 2f, stroke());
	}

	/** arcW and arcH are the corner diameters. */
	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH)
	{
		canvas.drawRoundRect(x, y, x + w, y + h, arcW / 2f, arcH / 2f, fill());
	}

	public void fillOval(int x, int y, int w, int h)
	{
		canvas.drawOval(x, y, x + w, y + h, fill());
	}

	public void fillEllipse(int x, int y, int w, int h) { fillOval(x, y, w, h); }
	public void drawBox(int x, int y, int w, int h) { fillRect(x, y, w, h); }

	/** A line from (x1, y1) to (x2, y2): a stretched arm from its fist to the shoulder. */
	public void drawAt(int x1, int y1, int x2, int y2)
	{
		drawLine(x1, y1, x2, y2);
	}

	public void drawOval(int x, int y, int w, int h)
	{
		canvas.drawOval(x, y, x + w, y + h, stroke());
	}

	public void strokeOval(int x, int y, int w, int h) { drawOval(x, y, w, h); }

	public void drawLine(double x1, double y1, double x2, double y2)
	{
		canvas.drawLine((float) x1, (float) y1, (float) x2, (float) y2, stroke());
	}

	public void drawArc(int x, int y, int w, int h, int start, int extent)
	{
		canvas.drawArc(x, y, x + w, y + h, -start, -extent, false, stroke());
	}

	/** A pie slice; between beginStroke and endStroke only the arc. */
	public void fillArc(int x, int y, int w, int h, int start, int extent)
	{
		canvas.drawArc(x, y, x + w, y + h, -start, -extent, fillStyle == Paint.Style.FILL, fill());
	}

	public void drawFrame(int x, int y, int w, int h, int start, int extent) { fillArc(x, y, w, h, start, extent); }

	private Path path(int[] xs, int[] ys, boolean close)
	{
		path.reset();
		path.moveTo(xs[0], ys[0]);
		for (int i = 1; i < xs.length; i++)
		{
			path.lineTo(xs[i], ys[i]);
		}
		if (close)
		{
			path.close();
		}
		return path;
	}

	public void fillPolygon(int[] xs, int[] ys)
	{
		canvas.drawPath(path(xs, ys, true), fill());
	}

	/** points[0] are the x and points[1] the y coordinates. */
	public void fillPolygon(int[][] points) { fillPolygon(points[0], points[1]); }

	public void drawPolygon(int[] xs, int[] ys)
	{
		canvas.drawPath(path(xs, ys, true), stroke());
	}

	public void drawPolygon(int[][] points) { drawPolygon(points[0], points[1]); }

	public void drawPolyline(int[][] points)
	{
		canvas.drawPath(path(points[0], points[1], false), stroke());
	}

	/**
	 * A window frame: a light border of the given width with a dark line of lineWidth inside it.
	 * The inside is left as it is.
	 */
	public void drawPanel(int x, int y, int w, int h, int border, int lineWidth)
	{
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(border);
		p.setColor(Color2.LIGHT.getRgb());
		canvas.drawRect(x + border / 2f, y + border / 2f, x + w - border / 2f, y + h - border / 2f, p);
		p.setStrokeWidth(lineWidth);
		p.setColor(Color2.SHADOW.getRgb());
		float in = border + lineWidth / 2f;
		canvas.drawRect(x + in, y + in, x + w - in, y + h - in, p);
	}

	/** A message window: filled black, so the message text (Color2.DEFAULT) reads over any scene, then framed. */
	public void drawWindowFrame(int x, int y, int w, int h, int border, int lineWidth)
	{
		Paint p = new Paint();
		p.setColor(Color2.BLACK.getRgb());
		canvas.drawRect(x, y, x + w, y + h, p);
		drawPanel(x, y, w, h, border, lineWidth);
	}

	// ---- images ----

	/** Draws the image with its origin on (x, y), at its draw size, alpha and angle. */
	public void drawImage(Bitmap2 b, double x, double y)
	{
		drawImage(b, x, y, false, false);
	}

	public void drawBitmap(Bitmap2 b, double x, double y) { drawImage(b, x, y); }
	public void drawImageOffset(Bitmap2 b, double x, double y) { drawImage(b, x, y); }

	/** As drawImage, mirrored top-bottom (flipV) and/or left-right (flipH) in place. */
	public void drawImage(Bitmap2 b, double x, double y, boolean flipV, boolean flipH)
	{
		drawAtRect(b, (float) x - b.originX, (float) y - b.originY, flipV, flipH);
	}

	public void drawBitmap(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawImageFlip(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawImageFlipped(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawBitmapFlipped(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawBitmapMirror(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawBitmapMirrored(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }
	public void drawBitmapEx(Bitmap2 b, double x, double y, boolean flipV, boolean flipH) { drawImage(b, x, y, flipV, flipH); }

	/** Draws the image centred on (x, y). */
	public void drawImageCentered(Bitmap2 b, double x, double y)
	{
		drawAtRect(b, (float) x - b.width / 2f, (float) y - b.height / 2f, false, false);
	}

	public void drawImageCenter(Bitmap2 b, double x, double y) { drawImageCentered(b, x, y); }

	/**
	 * As drawImage, but mirrored about x (mirrorH: the image ends at x) and/or about y (mirrorV),
	 * so a left-hand frame part also serves as the right-hand one.
	 */
	public void drawBitmapAligned(Bitmap2 b, double x, double y, boolean mirrorH, boolean mirrorV)
	{
		canvas.save();
		canvas.scale(mirrorH ? -1 : 1, mirrorV ? -1 : 1, (float) x, (float) y);
		drawImage(b, x, y);
		canvas.restore();
	}

	private void drawAtRect(Bitmap2 b, float left, float top, boolean flipV, boolean flipH)
	{
		canvas.save();
		float cx = left + b.width / 2f;
		float cy = top + b.height / 2f;
		canvas.rotate(b.angle, cx, cy);
		canvas.scale(flipH ? -1 : 1, flipV ? -1 : 1, cx, cy);
		rect.set(left, top, left + b.width, top + b.height);
		bitmapPaint.setAlpha(b.alpha);
		bitmapPaint.setXfermode(paint.getXfermode());
		canvas.drawBitmap(b.bitmap, null, rect, bitmapPaint);
		canvas.restore();
	}

	// ---- text ----

	/** Draws text with its baseline starting at (x, y). */
	public void drawString(String s, int x, int y)
	{
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(s, x, y, paint);
	}

	public void drawText(String s, int x, int y) { drawString(s, x, y); }

	/** Draws text centred on (x, y) both ways. */
	public void drawCenteredString(String s, int x, int y)
	{
		drawString(s, x - stringWidth(s) / 2, y + getFontHeight() / 2 - getFontDescent());
	}

	public void drawCenteredText(String s, int x, int y) { drawCenteredString(s, x, y); }
	public void drawStringCenter(String s, int x, int y) { drawCenteredString(s, x, y); }
	public void drawStringCentered(String s, int x, int y) { drawCenteredString(s, x, y); }

	/** drawString in colour c with a border of the given width in colour border around it. */
	public void drawBorderedString(String s, int x, int y, Color2 c, Color2 border, int width)
	{
		Paint p = new Paint(paint);
		p.setShader(null);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(width * 2);
		p.setColor(border.getRgb());
		canvas.drawText(s, x, y, p);
		p.setStyle(Paint.Style.FILL);
		p.setColor(c.getRgb());
		canvas.drawText(s, x, y, p);
	}

	public void drawOutlinedString(String s, int x, int y, Color2 c, Color2 border, int width) { drawBorderedString(s, x, y, c, border, width); }
	public void drawText(String s, int x, int y, Color2 c, Color2 border) { drawBorderedString(s, x, y, c, border, 1); }

	/** Width of the text in the current font, in pixels (rounded up). */
	public int stringWidth(String s)
	{
		return (int) Math.ceil(paint.measureText(s));
	}

	public int getStringWidth(String s) { return stringWidth(s); }
	public int textWidth(String s) { return stringWidth(s); }
	public int measureText(String s) { return stringWidth(s); }
	public int measureWidth(String s) { return stringWidth(s); }

	/** Line height of the current font: descent minus ascent. */
	public int getFontHeight()
	{
		Paint.FontMetricsInt m = paint.getFontMetricsInt();
		return m.descent - m.ascent;
	}

	public int fontHeight() { return getFontHeight(); }
	public int measureHeight() { return getFontHeight(); }

	/** Height above the baseline (positive). */
	public int getFontAscent()
	{
		return -paint.getFontMetricsInt().ascent;
	}

	/** Depth below the baseline. */
	public int getFontDescent()
	{
		return paint.getFontMetricsInt().descent;
	}
}
