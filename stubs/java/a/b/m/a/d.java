package a.b.m.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stands in for the drawer toggle's arrow icon: three solid bars that shorten as the drawer
 * opens (position 0 closed, 1 open).
 */
public class d extends Drawable {
    private final Paint paint = new Paint();
    private float position;

    public void setPosition(float position) {
        this.position = position;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float bar = r.height() / 5f;
        // The library's icon turns into an arrow as position nears 1; these bars only shorten,
        // losing a third of the width at 1.
        float right = r.right - r.width() * position / 3f;
        for (int n = 0; n < 3; n++) {
            canvas.drawRect(r.left, r.top + 2 * n * bar, right, r.top + (2 * n + 1) * bar, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
