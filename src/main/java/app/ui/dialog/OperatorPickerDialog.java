/*
 * Presents a bottom sheet holding a three-column operator grid, whose adapter callers attach
 * through the public operatorList. A selection is stored with setSelectedIndex and passed to
 * onOperatorSelected when the sheet is dismissed, while a close click clears it first.
 */
package app.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.businessapp.R;

import app.ui.decoration.GridSpacingDecoration;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public abstract class OperatorPickerDialog {
    public final DialogPlus dialog;
    public final RecyclerView operatorList;
    /**
     * -1 means no selection; only values from 0 to 4 are ever reported.
     */
    private int selectedIndex = -1;

    public OperatorPickerDialog(Context context) {
        // The dismiss callback re-reports a stored selection, while N only dismisses.
        dialog = DialogPlus.newDialog(context).setGravity(Gravity.BOTTOM).setContentHolder(new ViewHolder(R.layout.bottom_sheet_select_operator_dialog)).setContentBackgroundResource(R.color.transparent).setContentWidth(MATCH_PARENT).setContentHeight(WRAP_CONTENT)
                .setOnCancelListener(this::onCancel)
                .setOnDismissListener(this::onSheetShown)
                .create();
        View view = dialog.getHolderView();

        TextView close;
        close = view.findViewById(R.id.tvClose);
        operatorList = view.findViewById(R.id.rv_operator_list);

        // The grid uses three columns, and the decoration is given the same span count of 3.
        operatorList.setLayoutManager(new GridLayoutManager(context, 3));
        operatorList.addItemDecoration(new GridSpacingDecoration(3, 0, false));

        close.setOnClickListener(this::onCloseClick);
    }

    private void dismissSheet() {
        if (dialog != null)
            dialog.dismiss();
    }

    private boolean isDialogShowing() {
        if (dialog != null)
            return dialog.isShowing();
        return false;
    }

    private void onCancel(DialogPlus dialog) {
        dismissSheet();
    }

    /**
     * Despite its name, this runs as the dismiss listener. An index of 2 calls
     * onOperatorSelected(2), while -1 or anything from 5 up calls nothing. The index is not
     * cleared here, so every later dismiss reports it again until a close click or a new
     * setSelectedIndex.
     */
    private void onSheetShown(DialogPlus dialog) {
        if (selectedIndex >= 0 && selectedIndex < 5) {
            onOperatorSelected(selectedIndex);
        }
    }

    private void onCloseClick(View view) {
        // The index is reset before dismiss(), so the later dismiss callback reports nothing after a close
        // click.
        selectedIndex = -1;
        dialog.dismiss();
    }

    protected abstract void onOperatorSelected(int position);

    /**
     * Only stores the value; nothing is reported until the sheet is dismissed.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public DialogPlus show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
