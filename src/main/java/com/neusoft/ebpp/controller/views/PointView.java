/*
 * Draws a row of page-indicator dots, centred horizontally and vertically, and highlights the dot
 * at the current position. Dot size and gap scale with screen density, and setPosition stores the
 * index and count and then forces a redraw.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class PointView extends TextView {

	private int position;
	private int count;

	private int radius;
	private int spacing;

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getContext().getResources().getDisplayMetrics().density;
		// At density 2 the gap is 12 px and the radius 6 px.
		spacing = (int) (6 * density);
		radius = (int) (3 * density);
	}

	public void setPosition(int pos, int count) {
		this.position = pos;
		this.count = count;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn before measurement, or when the position is not below the count; a
		// count of 0 therefore always draws no dots.
		if(getMeasuredWidth() <= 0 || position >= count) {
			return;
		}
		// Centres the row by leaving half of the unused width on the left. At width 300, count 3,
		// radius 6 and gap 12, startX is (300 - 36 - 24) / 2 = 120, which puts the centres at 126,
		// 150 and 174.
		int startX = (getMeasuredWidth() - count * 2 * radius - (count - 1)
				* spacing) / 2;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		for (int i = 0; i < count; ++i) {
			if (i == position) {
				paint.setColor(getContext().getResources().getColor(R.color.pager_point_selected));
			} else {
				paint.setColor(getContext().getResources().getColor(R.color.pager_point_normal));
			}
			canvas.drawCircle(startX + radius + i * (radius * 2 + spacing),
					getMeasuredHeight() / 2, radius, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		invalidate(); // 在此处调用invalidate()决定了在点的x轴上的位置是居中的
	}
}
