/*
 * Custom view that fills a red right triangle at the top of its right half, sized from the view's
 * width alone.
 */
package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleShapeView extends View {

public TriangleShapeView(Context context) {
        super(context);
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
            super(context, attrs);
            }

@Override
protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //half the width of the view
        int width = this.getWidth() / 2;
        Path path = new Path();
        path.moveTo(width, 0); // used for first point
        path.lineTo(width * 2, 0);
        // Both legs are half the width: a 200-px-wide view gives corners (100,0), (200,0) and
        // (200,100), with the right angle at the top-right corner; the height is not used, so a
        // short view clips the shape.
        path.lineTo(width * 2, width);
        path.lineTo(width, 0); // back to the first point

        path.close();


        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawPath(path, paint);


        }
}
