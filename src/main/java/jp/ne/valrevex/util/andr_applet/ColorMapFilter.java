/*
 * Produces a recolored copy of a bitmap in one of two modes set by the constructors. One mode
 * swaps listed color pairs in both directions. The other rebuilds each pixel with its red, green
 * and blue taken from chosen source channels. filter reads every pixel into an int array, rewrites
 * each entry in place, then writes the array into a mutable ARGB_8888 copy of the source.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;

public class ColorMapFilter implements BitmapFilter
{
	/**
	 * Set only by the pair constructors; when they are left null, filter takes the channel
	 * remapping branch instead.
	 */
	private int[] fromColors, toColors;
	/**
	 * Scratch arrays reused for every pixel in remapping mode; indices 0, 1 and 2 hold red, green
	 * and blue.
	 */
	private final int[] channels= new int[3];
	private final int[] outChannels= new int[3];
	/**
	 * Source channel index (0 red, 1 green, 2 blue) for each output channel; (2, 1, 0) swaps red
	 * and blue.
	 */
	private int redIndex, greenIndex, blueIndex;

	/**
	 * Channel remapping mode: each output channel takes the given input channel.
	 */
	public ColorMapFilter( int redIndex, int greenIndex, int blueIndex)
	{
		this.redIndex = redIndex;
		this.greenIndex = greenIndex;
		this.blueIndex = blueIndex;
	}
	
	public ColorMapFilter( int fromColor, int toColor)
	{
		this( new int[]{fromColor}, new int[]{toColor});
	}

	/**
	 * Color replacement mode: swap colors in pairs.
	 */
	public ColorMapFilter( int[] fromColors, int[] toColors)
	{
		this.fromColors = fromColors;
		this.toColors = toColors;
	}

	@Override
	public Bitmap filter( Bitmap src)
	{
		int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);

        for( int j = w*h-1 ; j>= 0 ; j--)
            {
        	if ((fromColors != null) || (toColors != null))
        	{
        		// Pairs are tried from last to first and the first match wins, so a color listed
        		// twice follows its later pair. Swapping works both ways: with from {A} and to
        		// {B}, A pixels become B and B pixels become A.
        		for( int i=Math.min(fromColors.length, toColors.length)-1; 0<=i; i-- )
        		{
                        if ( pixels[j] == fromColors[i] )
                        {
                            pixels[j] = toColors[i];
                            break;
                        }
                        else if ( pixels[j] == toColors[i] )
                        {
                            pixels[j] = fromColors[i];
                            break;
                        }
            		}
        	}
        	else
			{
				// The unsigned shift keeps alpha in 0..255 even when the top bit makes the int
				// negative.
				int alpha = (0xFF000000 & pixels[j]) >>> 24;
				channels[0] = (0x00FF0000 & pixels[j]) >>> 16;
				channels[1] = (0x0000FF00 & pixels[j]) >>> 8;
				channels[2] = (0x000000FF & pixels[j]);

				outChannels[0] = channels[redIndex];
					outChannels[1] = channels[greenIndex];
				outChannels[2] = channels[blueIndex];

				pixels[j] = (alpha << 24)
						+ (outChannels[0] << 16)
						+ (outChannels[1] << 8)
						+ outChannels[2];
			}
		}

        // The source is copied rather than modified, and the copy's pixels are then overwritten
        // with the rewritten array.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
	}
}
