package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the support library's Toolbar: a row with a navigation button (shown once it has
 * an icon), the title and then the menu item views.
 */
public class Toolbar extends LinearLayout {
    private final ImageButton navigation;
    private final TextView title;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        navigation = new ImageButton(context);
        navigation.setVisibility(GONE);
        addView(navigation);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setNavigationIcon(Drawable icon) {
        navigation.setImageDrawable(icon);
        navigation.setVisibility(icon != null ? VISIBLE : GONE);
    }

    public void setNavigationContentDescription(int resId) {
        navigation.setContentDescription(resId != 0 ? getContext().getText(resId) : null);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigation.setOnClickListener(listener);
    }

    /** Removes the menu item views, keeping the navigation button and the title. */
    public void clearItems() {
        removeViews(2, getChildCount() - 2);
    }
}
