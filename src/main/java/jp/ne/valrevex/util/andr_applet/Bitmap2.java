/*
 * Wraps an Android Bitmap together with the draw state a drawing routine reads: size, alpha,
 * origin, angle, scale and frame. Images come from the class path (base path first, then the
 * library path), from a drawable resource, or from a Bitmap given directly. Resizing and scaling
 * change only the draw size fields; the pixels are never rescaled. The many alias methods all lead
 * to resize, scale or setOrigin.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An image with its draw state: draw size, alpha, origin, angle, scale and frame.
 * DrawCanvas draws it at its draw size with the origin put on the given point.
 */
public class Bitmap2
{
	/** Where the library's own images are, tried when a file is not under the base path. */
	private static final String LIBRARY_PATH = "jp/ne/valrevex/util/andr_applet/res/image/";
	/**
	 * Static and shared by every load. setBasePath changes where later constructors look, not
	 * images already loaded.
	 */
	private static String basePath = "jp/ne/valrevex/android/game/chronos_gem_stories/resource/image/";

	/**
	 * These fields are package-private for direct reads within the package. width and height start
	 * at the pixel size and afterwards hold the draw size.
	 */
	Bitmap bitmap;
	int width, height;
	int alpha = 255;
	int originX, originY;
	/** Rotation in degrees about the image centre. */
	int angle;
	private double scale = 1.0;
	private int frame;

	/**
	 * Loads an image file from the class path, under the base path or else under the library's
	 * image path.
	 *
	 * @throws IllegalArgumentException when the file is in neither
	 */
	public Bitmap2(String file)
	{
		this(load(file));
	}

	/** Decodes a drawable resource. */
	public Bitmap2(int resId)
	{
		this(BitmapFactory.decodeResource(ResourceInit.getResources(), resId));
	}

	public Bitmap2(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
	}

	private static Bitmap load(String file)
	{
		ClassLoader loader = Bitmap2.class.getClassLoader();
		// The base path is tried first, so a file with the same name there hides the library's.
		URL url = loader.getResource(basePath + file);
		if (url == null)
		{
			url = loader.getResource(LIBRARY_PATH + file);
		}
		if (url == null)
		{
			throw new IllegalArgumentException("image not found: " + basePath + file);
		}
		try (InputStream in = url.openStream())
		{
			// decodeStream returns null for data it cannot decode; the constructor then throws
			// NullPointerException when it calls getWidth.
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("cannot read image: " + url, e);
		}
	}

	public static String getBasePath()
	{
		return basePath;
	}

	public static void setBasePath(String path)
	{
		basePath = path;
	}

	/** A new Bitmap2 over another bitmap, with this one's draw state. */
	Bitmap2 withBitmap(Bitmap other)
	{
		// The new object first takes other's pixel size, and the lines below replace it with this
		// one's draw size.
		Bitmap2 b = new Bitmap2(other);
		b.width = width;
		b.height = height;
		b.alpha = alpha;
		b.originX = originX;
		b.originY = originY;
		b.angle = angle;
		b.scale = scale;
		b.frame = frame;
		return b;
	}

	/** Draw width. */
	public int getWidth()
	{
		return width;
	}

	/** Draw height. */
	public int getHeight()
	{
		return height;
	}

	public int width() { return getWidth(); }
	public int height() { return getHeight(); }

	/** Sets the draw size in place. */
	public Bitmap2 resize(int w, int h)
	{
		width = w;
		height = h;
		return this;
	}

	public void setSize(int w, int h) { resize(w, h); }
	/**
	 * All of these set the draw size in place and return this; none makes a copy.
	 */
	public Bitmap2 scale(int w, int h) { return resize(w, h); }
	public Bitmap2 scaled(int w, int h) { return resize(w, h); }
	public Bitmap2 getScaled(int w, int h) { return resize(w, h); }
	public Bitmap2 scaleTo(int w, int h) { return resize(w, h); }

	/** Sets the draw size in place to the image size times s. */
	public Bitmap2 scale(double s)
	{
		scale = s;
		// The size comes from the pixel size, not the current draw size, so two calls of
		// scale(2.0) give twice the pixels, not four times. The int cast truncates: a 25×15 bitmap
		// at 1.5 becomes 37×22.
		return resize((int) (bitmap.getWidth() * s), (int) (bitmap.getHeight() * s));
	}

	/**
	 * Like scale(double), these change this object in place.
	 */
	public Bitmap2 scaled(double s) { return scale(s); }
	public void setScale(double s) { scale(s); }

	public double getScale()
	{
		return scale;
	}

	/** 0 (invisible) to 255 (opaque). */
	public void setAlpha(int alpha)
	{
		// Stored as given; no clamp to 0..255 is applied here.
		this.alpha = alpha;
	}

	public int getAlpha()
	{
		return alpha;
	}

	/** The point of the image that is put on the drawing position. */
	public void setOrigin(int x, int y)
	{
		originX = x;
		originY = y;
	}

	public void setOffset(int x, int y) { setOrigin(x, y); }

	/** Rotation in degrees about the image centre. */
	public void setAngle(int degrees)
	{
		angle = degrees;
	}

	/** Animation frame number, kept for the caller. */
	public void setFrame(int frame)
	{
		this.frame = frame;
	}

	public int getFrame()
	{
		return frame;
	}

	/** Frees the pixels; the image cannot be drawn afterwards. */
	public void release()
	{
		bitmap.recycle();
	}
}
