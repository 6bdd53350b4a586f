/*
 * One shared instance loads a sheet through Bitmap2 and slices it into a grid of Bitmap2 cells.
 * Every alias method passes its arguments unchanged to splitImage.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;

/**
 * Cuts sprite sheets into cells.
 */
public class ImageManager
{
	/**
	 * Created eagerly when the class loads, so every accessor returns the same object.
	 */
	private static final ImageManager instance = new ImageManager();

	public static ImageManager getInstance()
	{
		return instance;
	}

	public static ImageManager instance() { return getInstance(); }
	public static ImageManager get() { return getInstance(); }

	/**
	 * Loads an image (see {@link Bitmap2#Bitmap2(String)}) and cuts it into cells of cellW x cellH,
	 * starting at (x, y) and covering the rest of the image.
	 *
	 * @return [row][column] of the cells
	 */
	public Bitmap2[][] splitImage(String file, int x, int y, int cellW, int cellH)
	{
		Bitmap sheet = new Bitmap2(file).bitmap;
		// Integer division drops partial cells: a 100x70 sheet read from (4, 0) with 32x32 cells
		// gives 70/32 = 2 rows and 96/32 = 3 columns, and the leftover strips at the right and
		// bottom are ignored. A cell size of zero throws ArithmeticException.
		Bitmap2[][] cells = new Bitmap2[(sheet.getHeight() - y) / cellH][(sheet.getWidth() - x) / cellW];
		for (int row = 0; row < cells.length; row++)
		{
			for (int col = 0; col < cells[row].length; col++)
			{
				// Each cell starts at (x + col*cellW, y + row*cellH); with the numbers above, cell
				// [1][2] starts at (68, 32).
				cells[row][col] = new Bitmap2(Bitmap.createBitmap(sheet, x + col * cellW, y + row * cellH, cellW, cellH));
			}
		}
		return cells;
	}

	/**
	 * These methods and the ones below it are the same call under other names.
	 */
	public Bitmap2[][] loadTiles(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadSplit(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] getTiles(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] slice(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] split(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] cut(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadGrid(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadSheet(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadSheets(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadSplitImages(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadStrip(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
	public Bitmap2[][] loadFrames(String file, int x, int y, int w, int h) { return splitImage(file, x, y, w, h); }
}
