/*
 * Wraps a sign-in button view inside a FrameLayout and rebuilds that inner view whenever its size
 * or color scheme changes. Every style setter goes through setStyle, which stores both values and
 * calls createButton to replace the child. If the remote view cannot be created, createButton
 * falls back to a placeholder built from local resources. Clicks on the inner view come back to
 * this class and are forwarded to the listener set through setOnClickListener, with this
 * FrameLayout as the source.
 */
package app.availability;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.errorprone.annotations.InlineMe;
import com.google.android.gms.dynamic.RemoteCreator;
import app.res.R;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zaz;

public final class SignInButton extends FrameLayout implements View.OnClickListener {
	public static final int SIZE_ICON_ONLY = 2;
	public static final int COLOR_LIGHT = 0;
	public static final int COLOR_DARK = 1;
	public static final int COLOR_AUTO = 2;
	public static final int SIZE_STANDARD = 0;
	public static final int SIZE_WIDE = 1;
	@Nullable private View.OnClickListener clickListener = null;
	private View button;
	private int buttonSize, colorScheme;

	public SignInButton(@NonNull Context context) { this(context, null); }

	private void createButton(Context context) {
		View view = this.button;
		// Removing the old view first keeps a single child in the layout after repeated style
		// changes.
		if(view != null) removeView(view);

		try {
			view = zaz.zaa(context, this.buttonSize, this.colorScheme);
		} catch (RemoteCreator.RemoteCreatorException e) {
			// Creating the remote view failed, so a zaaa is set up from local resources with the
			// same size and scheme.
			Log.w("SignInButton", "Sign in button not found, using placeholder instead");
			int size = this.buttonSize, scheme = this.colorScheme;
			zaaa button = new zaaa(context, null);
			button.zaa(context.getResources(), size, scheme);
			view = button;
		}

		this.button = view;
		addView(this.button);
		// The new view takes the container's enabled state and sends its clicks to onClick here.
		this.button.setEnabled(isEnabled());
		this.button.setOnClickListener(this);
	}

	public void setStyle(int buttonSize, int colorScheme) {
		this.buttonSize = buttonSize;
		this.colorScheme = colorScheme;
		createButton(getContext());
	}

	/**
	 * The scopes argument is ignored; this behaves exactly like the two-argument setStyle.
	 */
	@Deprecated
	@InlineMe(replacement = "this.setStyle(buttonSize, colorScheme)")
	public void setStyle(int buttonSize, int colorScheme, @NonNull Scope[] scopes) {
		setStyle(buttonSize, colorScheme);
	}

	@Override
	public void onClick(@NonNull View view) {
		// Only clicks from the current inner view are forwarded, and the listener receives this
		// container rather than the inner view.
		if(this.clickListener != null && view == this.button) this.clickListener.onClick(this);
	}

	public void setColorScheme(int colorScheme) { setStyle(this.buttonSize, colorScheme); }

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Assumes the inner view already exists; the constructor creates it through setStyle.
		this.button.setEnabled(enabled);
	}

	@Override
	public void setOnClickListener(@Nullable View.OnClickListener listener) {
		this.clickListener = listener;

		// The listener is kept in a field rather than set on the inner view, so it survives
		// createButton replacing that view.
		if(this.button != null) this.button.setOnClickListener(this);
	}

	/**
	 * The scopes are ignored; the call only rebuilds the inner view with the current style.
	 */
	@Deprecated
	public void setScopes(@NonNull Scope[] scopes) { setStyle(this.buttonSize, this.colorScheme); }

	public void setSize(int buttonSize) { setStyle(buttonSize, this.colorScheme); }

	public SignInButton(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

	public SignInButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SignInButton, 0, 0);

		try {
			// When an attribute is absent from the layout, buttonSize defaults to 0
			// (SIZE_STANDARD) and colorScheme to 2 (COLOR_AUTO).
			this.buttonSize = styles.getInt(R.styleable.SignInButton_buttonSize, 0);
			this.colorScheme = styles.getInt(R.styleable.SignInButton_colorScheme, 2);
		} finally {
			// The TypedArray is recycled even if reading throws.
			styles.recycle();
		}

		// Builds the first inner view; until this call, button is null.
		setStyle(this.buttonSize, this.colorScheme);
	}

	/**
	 * Source-only marker annotations for the size and color int values; they have no members.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ColorScheme {}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ButtonSize {}
}
