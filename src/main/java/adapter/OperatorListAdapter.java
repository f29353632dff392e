package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.businessapp.R;

/**
 * The mobile operators of the operator picker, one icon each, in the order of
 * OnBoardingSingleton.MNOOperators (the position is the operator's index); a tap reports the position.
 */
public abstract class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.Holder> {

  /**
   * A row's position indexes this array, so the order must match OnBoardingSingleton.MNOOperators.
   * Adding an operator means adding its icon here, in the same place.
   */
  private static final int[] ICONS = {
      R.drawable.operator_airtel, R.drawable.operator_banglalink, R.drawable.operator_grameenphone,
      R.drawable.operator_robi, R.drawable.operator_teletalk
  };

  private final Context context;

  public OperatorListAdapter(Context context) {
    this.context = context;
  }

  protected abstract void onItemClicked(View view, int position);

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(context).inflate(R.layout.item_operator, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    holder.icon.setImageResource(ICONS[position]);
    // The position is read when the tap happens, not at bind time, so it stays right after items
    // move. It is NO_POSITION (-1) if the holder is no longer bound.
    holder.itemView.setOnClickListener(v -> onItemClicked(v, holder.getBindingAdapterPosition()));
  }

  @Override
  public int getItemCount() {
    // The count is the icon table's length, so every position has an icon.
    return ICONS.length;
  }

  static final class Holder extends RecyclerView.ViewHolder {
    final ImageView icon;

    Holder(View view) {
      super(view);
      icon = view.findViewById(R.id.ib_operator);
    }
  }
}
