/*
 * Game widget that hosts an Android EditText inside a transparent RelativeLayout laid over the
 * game view. initView builds both views asynchronously on the UI thread, so editText and container
 * stay null until that runnable runs. Until then, setText buffers its text in pendingText and
 * setPosition skips moving the container. Positions are given in game coordinates and converted to
 * screen pixels with the host's view scale and margins. The Done action and each text change call
 * the optional listeners.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextInputView
    extends Widget
{
    /**
     * Holds text set before the EditText exists; initView's runnable applies it and then clears
     * it.
     */
    protected String pendingText;
    protected EditText editText;
    protected RelativeLayout container;
	protected ActionListener2 enterListener;
	protected ActionListener2 changeListener;
	/**
	 * Applied to each EditText created while it is set.
	 */
	protected static Font defaultFont;

	@Override
    public void setPosition(int newX, int newY)
    {
        super.setPosition(newX, newY);
  	  if( editText != null)
  	  {
  		  BaseGameView v = AppContext2.getGameHost();
  		  double scale = v.getViewScale();
  		// Converts game to screen coordinates: with scale 2 and margin 10, x 100 becomes 210.
  		container.setX( (int)(newX*scale+v.getViewMarginX()));
  		container.setY( (int)(newY*scale+v.getViewMarginY()));
  	  }
    }

	/**
	 * Works only after the UI-thread setup has run, because editText is assigned there.
	 */
	public String getText()
	{
		return editText.getText().toString();
	}

    protected void initView( boolean password)
    {
  	AppContext2.getGameHost().getActivity().runOnUiThread( new Runnable()
  		{

			public void run()
			{
		  	  container = new RelativeLayout( AppContext2.getGameHost().getContext());
			  editText = new EditText (AppContext2.getGameHost().getContext());
			  if (pendingText != null) {
				  editText.setText(pendingText);
				  pendingText = null;
			  }
			  editText.setBackgroundResource(DimenIds.resourceIdA);
			  editText.setTextColor(0xff000000);
			  if (defaultFont != null)
			  {
				  applyFont(defaultFont);
			  }
			  editText.setPadding( 18, 2, 18, 2);
			  if (password)
			  {
				  editText.setInputType(
						  android.text.InputType.TYPE_CLASS_TEXT
						  | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
			  }

			  editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				  @Override
				  public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				  {
					  // Returning false leaves the action unconsumed, so the platform's default
					  // handling still runs.
					  if (actionId == EditorInfo.IME_ACTION_DONE)
					  {
						  if (enterListener != null)
						  {
							  enterListener.onAction();
						  }
						  return false;
					  }
					  return false;
				  }
			  });

			  editText.addTextChangedListener(new TextWatcher()
			  {
				@Override
				public void afterTextChanged(Editable arg0)
				{
					// Fires after every change, including text set through setText.
					if (changeListener != null)
					{
						changeListener.onAction();
					}
				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3) {
				}

				@Override
				public void onTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3)
				{
				}
			  });


			        // The EditText fills the container and is centered both ways.
			        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			    params.addRule(RelativeLayout.CENTER_VERTICAL);
			    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			    container.addView(editText, params);
			    container.setBackgroundColor( Color.argb(1, 255, 255, 0));
			    // Alpha 0 leaves the container fully transparent.
			    container.setBackgroundColor( Color.argb(0, 255, 255, 0));
		   	    setView( editText);
			}
  		});		//run on UI thread


    }

    /**
     * The size is read as density-independent pixels; like getText, this needs editText to exist.
     */
    public void applyFont( Font font)
    {
    	editText.setTypeface( font.getTypeface(), font.getStyle());
    	editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
    }

	public void setText(final String text) {
		// Before creation the text is stored, and initView's runnable picks it up; afterwards the
		// change is posted to the UI thread.
		if (editText == null) {
			pendingText = text;
			return;
		}
		AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				editText.setText(text);
			}
		});
	}

    public TextInputView()
    {
	  initView( false);

        // Starts at (-50, -20) in game coordinates, to the left of and above the view origin.
        setPosition( -50 , -20);
    }

	@Override
	public View getView()
	{
		return container;
	}
}
