package com.prinonia.businessapp.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** Reads what a Compose screen shows: the texts of its semantics tree, in order. */
public final class ComposeScreen {

    private ComposeScreen() {
    }

    /**
     * Texts come depth-first: views in child order, and semantics nodes parent before children.
     */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Only the activity's own window is walked, so text in other windows is not read.
        find(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The first view of the given type in the activity's window (e.g. a WebView inside Compose). */
    static <T extends View> T view(Activity activity, Class<T> type) {
        return view(activity.getWindow().getDecorView(), type);
    }

    /**
     * The view itself is checked before its children, and the first match found depth-first wins.
     * Returns null when no view matches.
     */
    private static <T extends View> T view(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = view(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void find(View view, List<String> out) {
        // The unmerged tree is used so each text node is its own entry and is not folded into its
        // parent. The walk goes on past a Compose root so that nested roots are read as well.
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // A node with no Text is skipped, but its children are still visited.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            // A node can hold several texts, and each becomes its own entry.
            for (AnnotatedString line : text) {
                out.add(line.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
