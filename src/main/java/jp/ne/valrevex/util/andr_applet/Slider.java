/*
 * Horizontal slider whose value is clamped to a min/max range and mapped linearly to a thumb x
 * offset inside the widget. setWidth derives trackLength from the width and the right icon, and
 * setValue turns the value into thumbX. The thumb position is therefore only meaningful once a
 * width has been set, and setWidth and setMaxValue re-run setValue to keep the two in step.
 * hitTest records whether the thumb is pressed, setValueAt turns a drag x back into a value, and
 * draw renders the track, ends and thumb.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * Horizontal slider widget with track fill region and a draggable thumb.
 *
 * <p>Supports optional left/right icon bitmaps shown at the ends of the track.
 * Value is constrained to [minValue, maxValue]; position is set via
 * {@link #setValueAt(double,double)} from drag coordinates and read via
 * {@link #getValue()}.</p>
 */
public class Slider
	extends Widget
{
	private double minValue, maxValue, value;
	private boolean drawEnds;
	/**
	 * Thumb center in pixels from the widget's left edge, ranging from padding to trackLength.
	 */
	private int thumbX;
	private int trackLength;
	private final int thumbWidth	= 16;
	private final int thumbPadding	= 4;
	private Bitmap2 leftIcon, rightIcon;
	private int padding;

	@Override
	public void setSize(int w, int h)
	{
		setWidth(w);
		setHeight(h);
	}

	@Override
	public void setWidth(int w)
	{
		super.setWidth(w);
		int wid;
		if (rightIcon == null)
		{
			wid = w - 12;
		}
		else
		{
			wid = width - rightIcon.getWidth() - 8;
		}
		// Without a right icon the track ends 12 px before the right edge; with one, it stops 8 px
		// short of the icon.
		trackLength = wid;
		setValue(value);	//re-calc pos
		return;
	}

	public Slider( double minValue, double maxValue, double initialValue)
	{
		this.minValue	=  minValue;
		this.maxValue	= maxValue;
		this.padding = 12;
		// trackLength is still 0 here, so thumbX stays provisional until setWidth is called.
		setValue( initialValue);
	}

	public void setMaxValue(double max)
	{
		maxValue = max;
		setValue(value);	//update
	}

	public double getValue()
	{
		return value;
	}

	public boolean containsPoint( double px, double py)
	{
		return (visible && enabled
			&& left<=px && px <=left+width
			&& top<=py && py <= top+height);
	}

	@Override
	public boolean hitTest( double px, double py)
	{
		if (!(visible && enabled))
		{
			return false;
		}
		// The hit box reaches thumbWidth + 2 = 18 px on each side of the thumb center, and a few
		// pixels above and below the widget. The result is also stored in pressed, which draw uses
		// to darken the thumb.
		int lx = left + thumbX - (thumbWidth+2);
		int ty = top-thumbPadding-3;
		pressed = (lx <= px && px <= left + thumbX + thumbWidth+2 &&
					ty <= py && py <= top+height + thumbPadding);
		return pressed;
	}

	public void setValueAt( double px, double py)
	{
		// The drag x is clamped to padding..trackLength, shifted by padding, then scaled over
		// trackLength - padding. Example: left 10, padding 12, trackLength 200, range 0..100 and
		// px 110 give 100 - 12 = 88, and 100 * 88 / 188 ≈ 46.8.
		double val = px - left;
		if (val<padding)
		{
			val = padding;
		}
		else if (trackLength < val)
		{
			val = trackLength;
		}
		val -=padding;
		setValue( minValue + (maxValue - minValue)*val/(trackLength-padding));
	}

	public void setValue( double value)
	{
		if (value < minValue)
		{
			value = minValue;
		}

		if (maxValue < value)
		{
			value = maxValue;
		}
		this.value = value;

		// Inverse of setValueAt: with trackLength 200, padding 12, range 0..100 and value 50,
		// thumbX = 188 * 50 / 100 + 12 = 106.
		int vi = NumberUtil.toInt(((trackLength-padding)*(value-minValue)/(maxValue-minValue)))+padding;
		thumbX = vi;
	}

	@Override
	public void draw( DrawCanvas g)
	{
		if (!visible)
		{
			return;
		}
		//track
		int lx = left + padding -8;
		int ty = top+6;
		int wd = trackLength -padding +16;
		int ht = height-12;
		int[] xx= {lx, lx+wd, lx+wd};
		int[] yy= {ty+ht/2, ty, ty+ht};
		g.setColor( new Color2( 80,60,60));
		g.fillPolygon( new int[][]{xx, yy});

		// Each end shows its icon, centered vertically, or a 4 px bar in the track color when
		// drawEnds is set.
		if (leftIcon == null)
		{
			if (drawEnds)
			{
				g.fillRect( left, top, 4, height);
			}
		}
		else
		{
			g.drawImage(leftIcon, left, top
					+ (height-leftIcon.getHeight())/2);
		}

		if (rightIcon == null)
		{
			if (drawEnds)
			{
				g.fillRect( left+width-4, top, 4, height);
			}
		}
		else
		{
			g.drawImage(rightIcon, left+width-rightIcon.getWidth(), top
					+ (height-rightIcon.getHeight())/2);
		}

		//thumb
		Color2 clr1 = new Color2(255, 230, 220);
		Color2 clr2 = new Color2(140, 130, 110);
		// A pressed or disabled thumb is drawn with darker gradient ends.
		if (pressed || !enabled)
		{
			clr1 = clr1.darker();
			clr2 = clr2.darker();
		}

		GradientPaint gradient = new GradientPaint(left, top, clr1, left, top+height, clr2);
		g.setPaint( gradient);
		g.fillRect( left + thumbX-thumbWidth/2+1, top + thumbPadding, thumbWidth-2, height-thumbPadding*2);
		// Clears the gradient so the outline below is drawn in plain black.
		g.setPaint( null);

		g.setColor( Color2.BLACK);
		// saveState and restoreState keep the 2 px line width from affecting later drawing.
		g.saveState();
		g.setLineWidth( 2.0f);
		g.drawRoundRect(left + thumbX-thumbWidth/2, top + thumbPadding-1,
				thumbWidth, height-thumbPadding*2+2, 6, 6);
		g.restoreState();
	}

}
