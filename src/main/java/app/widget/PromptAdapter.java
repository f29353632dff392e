package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * An adapter that can show a prompt as row 0 ahead of the items, moving every item down one row.
 */
public
class   PromptAdapter<T> extends ArrayAdapter<T>
{
    private static final String TAG   = "c";

    private String   prompt = null;
    private List<T> items  = null;
    private Context context = null;


    //  private or protected methods
    //

    private
    PromptAdapter()
    {
        super(null, 0);
    }

    public
    PromptAdapter(final Context context, final T[] items)
    {
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove on this
        // adapter throw UnsupportedOperationException.
        this(context, Arrays.asList(items));
    }

    public PromptAdapter(
        final Context  context,
        final T[]      items,
        final @StringRes  int     textResourceId)
    {
        this(context, Arrays.asList(items), textResourceId);
    }

    public PromptAdapter
    (
        final Context   context,
        final List<T>   items,
        final @StringRes  int     textResourceId
    )
    {
        // The prompt text is resolved once here and stored as a plain string.
        this(context, items, context.getResources().getString(textResourceId));
    }

    public
    PromptAdapter(final Context context,
        final T[]   items,
        final String        prompt
    )
    {
        this(context, Arrays.asList(items), prompt);
    }

    /**
     * @param context the context
     * @param items   the items
     */
    public
    PromptAdapter(final Context     context,
        final List<T>   items
    )
    {
        this(context, items, null);
    }

    /**
     * @param context the context
     * @param items   the items
     * @param prompt  the prompt shown as the first row, or null for none
     */
    public
    PromptAdapter(final Context     context,
        final List<T>   items,
        final String        prompt
    )
    {
        super(context, android.R.layout.simple_list_item_1, items);

        this.context    = context;
        this.items      = items;
        this.prompt     = prompt;
    }


    //  public methods
    //

    /**
     * convert each T item in the list to a String representation
     *
     * @param item the item
     * @return its string representation
     */
    public String itemToString(final T item)
    {
        // Override to change the row text. A null item throws here.
        return item.toString();
    }

    /**
     * mind the modified getCount() when processing with this adapter
     *
     * @return whether a prompt row is shown
     */
    public boolean hasPrompt() { return prompt != null; }

    /**
     * This changes getCount and the row shift but notifies no observer. PromptSpinner keeps the
     * hasPrompt value it read in its setAdapter.
     */
    public void setPrompt(final String prompt)  { this.prompt = prompt; }


    //  Protected methods for ArrayAdapter<T>
    //

    @Override
    public
    int getCount()
    {
        // With a prompt the count is the item count plus one, so an empty list still shows the
        // single prompt row.
        return this.prompt != null ? super.getCount() + 1 : super.getCount();
    }

    @CallSuper
    @Override
    public
    View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        View                view        = null;
        TextView            textView    = null;

        view        = convertView;

        if (view == null)
        {
            view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        // The cast holds because simple_list_item_1 inflates a TextView; a convertView of any
        // other type would fail here.
        textView    = (TextView)view;

        // Text color is set in both branches because a recycled view may come back carrying the
        // prompt's color.
        if (prompt != null && position == 0)
        {
            // the prompt row uses the tertiary text color
            textView.setText(prompt);
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_light));
        }

        else
        {
            // Row 0 is the prompt, so with a prompt row 3 shows items.get(2).
            textView.setText(itemToString(items.get(prompt != null ? position-1 : position)));
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light));
        }

        return view;
    }

    /**
     * Related to PromptAdapter: item list retrieval method
     *
     * @param position  the item index
     * @param view      the re-claimable view
     * @param parent    the parent view to host the view
     *
     * @return the retrieved view
     */
    @CallSuper
    @NonNull
    @Override
    public
    View getView(int position, View view, @NonNull ViewGroup parent)
    {
        TextView  textView = null;


        if (view == null)
        {
            view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);

            // The arrow drawable is attached only when a view is first inflated; recycled views
            // already carry it.
            textView = (TextView)view;

            final Drawable downArrow
                = ContextCompat.getDrawable(context, android.R.drawable.spinner_background);

            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
        }

        else
        {
            textView = (TextView)view;
        }

        if (prompt != null && position == 0)
            textView.setText(prompt);

        else
            textView.setText(itemToString(items.get(prompt != null ? position-1 : position)));

        return view;
    }

    /**
     * The prompt row, when shown, is never enabled.
     *
     * @param position the item index
     * @return whether the row at this position is enabled
     */
    @Override
    public
    boolean isEnabled(int position)
    {
        // The prompt row is never enabled, so it cannot be chosen from the drop-down. Item rows
        // keep the base rule, checked at their unshifted row position.
        return this.prompt != null ? (position != 0 && super.isEnabled(position)) : super.isEnabled(position);
    }
}
