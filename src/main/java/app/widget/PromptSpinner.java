/*
 * Shows a spinner whose adapter may put a prompt row at position 0, and translates selection
 * callbacks so client listeners see positions of the underlying items. setAdapter with a
 * PromptAdapter records whether the prompt is present, and the wrapping listener reads that flag
 * on each callback, so the two calls can be made in either order.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import androidx.annotation.Nullable;

public
class   PromptSpinner extends AppCompatSpinner
{
    /**
     * Only the PromptAdapter overload updates this; an adapter set through another setAdapter
     * signature leaves the previous value.
     */
    private boolean             hasPrompt   = false;


    //  public and protected methods
    //

    public
    PromptSpinner(final Context context)
    {
        // Delegates with the platform spinner style as the default style attribute.
        this(context, null, android.R.attr.spinnerStyle);
    }

    public
    PromptSpinner(final Context context, final AttributeSet attributeSet)
    {
        this(context, attributeSet, android.R.attr.spinnerStyle);
    }

    public
    PromptSpinner(final Context context, final AttributeSet attributeSet, final int defStyleAttribute)
    {
        super(context, attributeSet, defStyleAttribute);

        setClickable(true);
    }

    /**
     * Sets a PromptAdapter and remembers whether it shows a prompt row.
     *
     * @param adapter the PromptAdapter
     */
    public void setAdapter(final PromptAdapter adapter)
    {
        super.setAdapter(adapter);

        hasPrompt   = adapter.hasPrompt();
    }

    /**
     * OnItemSelectedListener wrapper: when a prompt row is shown, its selection is
     * not reported and the other positions are shifted back by one
     *
     * @param onItemSelectedListener the listener
     */
    @Override
    public
    void
    setOnItemSelectedListener(@Nullable final AdapterView.OnItemSelectedListener onItemSelectedListener)
    {
        // The wrapper is installed even for a null listener and then drops every callback.
        super.setOnItemSelectedListener
        (
            new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(
                    AdapterView<?>  adapterView,
                    View            view,
                    int             position,
                    long            id
                )
                {
                    if (onItemSelectedListener == null)
                        return;

                    // With a prompt, position 0 is swallowed and position 3 arrives as 2; the id
                    // is passed through unshifted.
                    if (!hasPrompt)
                        onItemSelectedListener.onItemSelected(adapterView, view, position, id);

                    else if (position > 0)
                        onItemSelectedListener.onItemSelected(adapterView, view, position-1, id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    if (onItemSelectedListener != null)
                        onItemSelectedListener.onNothingSelected(parent);
                }
            }
        );
    }
}
