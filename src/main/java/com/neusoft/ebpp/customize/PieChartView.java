/*
 * Draws a pie chart with a white center circle, turning the selected slice to the bottom (90
 * degrees in canvas angles, measured clockwise from the 3 o'clock position) under a white pointer.
 * The center shows that slice's label or icon, its amount and its percentage. setData turns raw
 * values into percents that sum to 100, fills the running totals in cumulativePercents and sets
 * startAngle so the selected slice is centered at 90 degrees. Drawing and hit testing then take
 * slice angles from startAngle plus those totals times 3.6. A tap on a slice selects it, starts a
 * rotation toward 90 degrees and notifies the ValueChangeListener. onDraw stores the canvas,
 * center and radius in fields that the helpers read.
 */
package com.neusoft.ebpp.customize;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class PieChartView extends View {
	public static final int DEFAULT_RADIUS = 80;
	private static final String TAG = PieChartView.class.getName();
	private Context context;
	private Canvas canvas;
	/**
	 * 360 degrees over 100 percent, so a 25 percent slice spans 90 degrees.
	 */
	private static final float DEGREES_PER_PERCENT = 3.6f;
	List<PieSlice> items = new ArrayList<PieSlice>();
	private ValueChangeListener clickListener;
	private Point center = PieChartView.ZERO_POINT;
	private int radius = DEFAULT_RADIUS;
	/**
	 * Canvas angle in degrees where slice 0 begins; it may be negative or above 360. Each slice i
	 * begins at startAngle + cumulativePercents[i - 1] * 3.6.
	 */
	float startAngle = 0;
	/**
	 * Index of the slice shown in the center label and turned to 90 degrees; setData resets it to
	 * 0 when it is out of range.
	 */
	int selectedIndex = 0;
	float topOffset = 20;
	float animationStep = 0.02f;
	public static final Point ZERO_POINT = new Point(0, 0);
	/**
	 * Running sums of slice percents: percents 20, 30, 50 give 20, 50, 100. setData rebuilds it
	 * whenever the items change.
	 */
	private float[] cumulativePercents;

	ValueAnimator topAnimator;
	private ValueAnimator rotateAnimator;
	private PropertyValuesHolder rotateValues;
	RectF pieBounds;

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public PieChartView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private double toDegrees(double rad) {
		return 180 * rad / Math.PI;
	}

	/**
	 * Maps an angle into 0..360: -30 becomes 330 and 720 becomes 0, while exactly 360 stays 360,
	 * so a slice ending on a full turn still compares above its start.
	 */
	private float normalizeAngle(float angle) {
		float res = angle == 360 ? 360 : angle % 360;
		if (res < 0) {
			res += 360;
		}
		return res;
	}

	/**
	 * Returns -1 for points outside the radius; otherwise it returns the canvas angle around the
	 * center: right of center gives 360, below gives 90, left gives 180 and above gives 270. atan
	 * only covers -90..90, so the branches add 180 on the left half and 360 for the upper right
	 * quarter.
	 */
	private float angleAt(float x, float y) {
		float res = -1;
		float _y = y - center.y;
		float _x = x - center.x;

		if (Math.abs(_y) > radius || Math.abs(_x) > radius
				|| Math.sqrt(_y * _y + _x * _x) > radius) {
			return res;
		}
		double angle = Math.atan(_y / _x);
		if (x < center.x) {
			res = (float) (toDegrees(angle) + 180);
		} else if (y > center.y) {
			res = (float) toDegrees(angle);
		} else {
			res = (float) (toDegrees(angle) + 360);
		}
		return res;
	}

	/**
	 * Used by the animation listeners to read an animated value.
	 */
	static float readFloat(PieChartView view, Object val) {
		return view.toFloat(val);
	}

	private float toFloat(Object val) {
		return ((Number) val).floatValue();
	}

	private float sumValues(List<PieSlice> items) {
		float res = 0;
		for (int i = 0; i < items.size(); i++) {
			res += items.get(i).value;
		}
		return res;
	}

	/**
	 * Sums the percents of the slices before index, so index 0 gives 0.
	 */
	private float sumPercentUpTo(List<PieSlice> items, int index) {
		float res = 0;
		for (int i = 0; i < items.size() && i < index; i++) {
			res += items.get(i).percent;
		}
		return res;
	}

	private int measureSize(int measureSpec) {
		int mode = View.MeasureSpec.getMode(measureSpec);
		int size = View.MeasureSpec.getSize(measureSpec);

		// Only an EXACTLY spec gives a nonzero size: AT_MOST yields min(0, size), which is 0, and
		// UNSPECIFIED yields 0, so the layout has to give this view exact dimensions.
		switch (mode) {
		case View.MeasureSpec.EXACTLY:
			return size;
		case View.MeasureSpec.AT_MOST:
			return Math.min(0, size);
		case View.MeasureSpec.UNSPECIFIED:
		default:
			return 0;
		}
	}

	/**
	 * Clears the canvas kept from the last onDraw and repaints every slice. Slice highlightIndex
	 * is drawn in bounds running from y = top to pieBounds.bottom + top. Painting stops at the
	 * first slice whose running total would pass 100.
	 */
	private void drawSlices(float top, int highlightIndex) {
		RectF elevatedPie = new RectF();
		elevatedPie.set(pieBounds.left, top, pieBounds.right, pieBounds.bottom
				+ top);
		if (null != canvas) {
			Paint sliceStyle = new Paint();
			sliceStyle.setStyle(Paint.Style.FILL);
			sliceStyle.setStrokeWidth(2);
			sliceStyle.setAntiAlias(true);
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); // 清屏
			for (int i = 0; i < items.size(); i++) {
				int j = i % items.size();
				RectF sliceBounds = i == highlightIndex ? elevatedPie : pieBounds;
				if (i == (items.size() - 1) && j == 0) {
					j = 1;
				}
				sliceStyle.setColor(items.get(j).color);
				if (i == 0) {
					canvas.drawArc(sliceBounds, startAngle, items.get(i).percent* DEGREES_PER_PERCENT, true, sliceStyle);
				} else {
					if (cumulativePercents[i - 1] >= 100 || items.get(i).percent + cumulativePercents[i - 1] > 100) {
						return;
					}
					canvas.drawArc(sliceBounds, this.startAngle + cumulativePercents[i - 1]* DEGREES_PER_PERCENT,items.get(i).percent * DEGREES_PER_PERCENT, true,sliceStyle);
					this.postInvalidate();
				}
			}
		}
	}

	/**
	 * Used by the animation listeners to redraw with a raised slice.
	 */
	static void redrawSlices(PieChartView view, float top, int highlightIndex) {
		view.drawSlices(top, highlightIndex);
	}

	private void init() {
		this.setFocusable(true);
		this.setBackgroundColor(Color.parseColor("#00ffffff"));
		initAnimators();
		this.getViewTreeObserver().addOnPreDrawListener(
				new PieChartPreDrawListener(this));
	}

	private void initAnimators() {
		// onTouchEvent replaces these values with the current and target angles before each start.
		this.rotateValues = PropertyValuesHolder.ofFloat("rotation", 0, 90);

		this.rotateAnimator = ValueAnimator.ofPropertyValuesHolder(rotateValues);
		this.rotateAnimator.addUpdateListener(new PieChartRotationListener(this));
		this.rotateAnimator.setRepeatCount(0);
		this.rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
		// Animates a value from 0 to topOffset (20) over 700 ms.
		this.topAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("top", 0, topOffset));
		this.topAnimator.addUpdateListener(new PieChartTopListener(this));
		this.topAnimator.setDuration(700);
		this.topAnimator.setRepeatCount(0);
		this.topAnimator.setRepeatMode(ValueAnimator.REVERSE);
	}

	/**
	 * 画指针
	 */
	private void drawPointer() {
		Paint pointerStyle = new Paint();
		pointerStyle.setColor(Color.WHITE);
		pointerStyle.setStyle(Paint.Style.FILL);
		pointerStyle.setStrokeWidth(2);
		pointerStyle.setAntiAlias(true);

		// The wedge's apex is at (center.x, center.y + radius / 2 + 30), and its 240..300 degree
		// arc reaches up to center.y. Its narrow tip therefore points down toward the 90 degree
		// position where the selected slice is turned.
		RectF pointerBounds = new RectF(center.x - radius / 2 - 30, center.y,
				center.x + radius / 2 + 30, center.y + (radius / 2 + 30) * 2);
		canvas.drawArc(pointerBounds, 240, 60, true, pointerStyle);
	}

	/**
	 * 获取点击位置
	 */
	private int getClickPosition() {
		float angle = -1, startRealAngle, endRealAngle;
		float downdY = 0, downdX = 0;
		int i;
		// Works from the ACTION_DOWN point. Outside the center circle (distance above radius / 2),
		// it returns the slice whose normalized start..end range holds the angle, or -1 outside
		// the pie. A tap inside the center circle returns the slice before the selected one,
		// wrapping from 0 to the last index.
		angle = angleAt(downX, downY);

		downdY = downY - center.y;
		downdX = downX - center.x;
		// 点到中心的距离
		double distance = Math.sqrt(downdY * downdY + downdX * downdX);
		if (distance > radius / 2) {
			if (angle == -1) {
				return -1;
			}
			for (i = 0; i < items.size(); i++) {
				if (i == 0) { // 开始
					startRealAngle = startAngle;
					endRealAngle = startAngle + cumulativePercents[i]
							* DEGREES_PER_PERCENT;
					startRealAngle = normalizeAngle(startRealAngle);
					endRealAngle = normalizeAngle(endRealAngle);
					// When the normalized end is below the start, the slice crosses 0 degrees (for
					// example start 300, end 30), so the angle matches in 300..360 or in 0..30.
					if (startRealAngle <= endRealAngle) {
						if (angle >= startRealAngle && angle <= endRealAngle) {
							return i;
						}
					} else {
						if (angle >= startRealAngle && angle < 360) {
							return i;
						}
						if (angle >= 0 && angle <= endRealAngle) {
							return i;
						}
					}
				} else {
					startRealAngle = startAngle + cumulativePercents[i - 1]
							* DEGREES_PER_PERCENT;
					endRealAngle = startAngle + cumulativePercents[i]
							* DEGREES_PER_PERCENT;
					startRealAngle = normalizeAngle(startRealAngle);
					endRealAngle = normalizeAngle(endRealAngle);
					if (startRealAngle <= endRealAngle) {
						if (angle >= startRealAngle && angle <= endRealAngle) {
							return i;
						}
					} else {
						if (angle >= startRealAngle && angle < 360) {
							return i;
						}
						if (angle >= 0 && angle <= endRealAngle) {
							return i;
						}
					}
				}
			}
		} else {
			if (selectedIndex > 0) {
				return selectedIndex - 1;
			} else {
				return items.size() - 1;
			}
		}
		return -1;
	}

	/**
	 * 设置饼图比例
	 */
	private void setPieRatio(int index) {
		// Makes the percents total exactly 100 by setting slice index to 100 minus the sum of the
		// slices before it: three equal values give 33.333 each, and the last becomes 100 - 66.666
		// = 33.334. If the earlier slices already exceed 100, this slice gets 0 and the slice
		// before it is recalculated the same way.
		float currentH = sumPercentUpTo(items, index);
		PieSlice tempItem = items.get(index);
		if (currentH <= 100) {
			tempItem.percent = 100 - currentH;
			items.set(index, tempItem);
		} else {
			tempItem.percent = 0;
			setPieRatio(index - 1);
		}
	}

	/**
	 * 显示文字
	 */
	public void drawLabel() {
		if (items == null || items.isEmpty()) {
			return;
		}
		Rect textRect = new Rect(center.x - radius / 2, center.y - radius / 2,
				center.x + radius / 2, center.y + radius / 2);
		Paint textStyle = new Paint(Paint.ANTI_ALIAS_FLAG);
		textStyle.setStrokeWidth(3);
		textStyle.setTextSize(35); // 字体大小
		// A slice with an empty label shows the drawable with its resource id instead, which has
		// to be a BitmapDrawable for the cast below.
		String curLabel = items.get(selectedIndex).getLabel();
		int drawableId = items.get(selectedIndex).getId();
		String curValue = context.getString(R.string.rmb)
				+ AppUtils.formatMoney(String.valueOf(items.get(selectedIndex).getValue()));
		
		// The pattern ".0" keeps one decimal and forces no integer digit: 12.34 gives "12.3" and
		// 0.5 gives ".5".
		String curPer = new DecimalFormat(".0").format(items.get(selectedIndex).getPercent()) + "%";

		textStyle.setColor(Color.TRANSPARENT);
		canvas.drawRect(textRect, textStyle);

		textStyle.setColor(Color.BLACK); // 字体颜色
		Paint.FontMetricsInt fontMetricsInt = textStyle.getFontMetricsInt();
		// Baseline that centers one line of text vertically in textRect; the label or icon goes 50
		// px above it and the percentage 50 px below.
		int baseLine = textRect.top
				+ (textRect.bottom - textRect.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2
				- fontMetricsInt.top;
		textStyle.setTextAlign(Paint.Align.CENTER);
		if (!TextUtils.isEmpty(curLabel)) {
			canvas.drawText(curLabel, textRect.centerX(), baseLine - 50, textStyle); // 距画布高度
		} else {
			Drawable drawable = context.getResources().getDrawable(drawableId);
			canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(),
					textRect.centerX() - drawable.getIntrinsicWidth() / 2, baseLine - 50 - drawable.getIntrinsicHeight(),
					textStyle);
		}
		canvas.drawText(curValue, textRect.centerX(), baseLine, textStyle);
		canvas.drawText(curPer, textRect.centerX(), baseLine + 50, textStyle);
	}

	/**
	 * 画中间圆圈
	 */
	protected void drawCenterCircle() {
		if (null != canvas) {
			Paint sliceStyle = new Paint();
			sliceStyle.setColor(Color.WHITE);
			sliceStyle.setStyle(Paint.Style.FILL);
			sliceStyle.setStrokeWidth(2);
			sliceStyle.setAntiAlias(true);

			canvas.drawCircle(center.x, center.y, radius / 2, sliceStyle);
		}
	}

	/**
	 * 绘制饼状图
	 */
	protected void drawPie() {
		if (items == null || canvas == null) {
			return;
		}
		// Rebuilt from this draw's center and radius and kept in pieBounds for drawSlices.
		pieBounds = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
		Paint sliceStyle = new Paint();
		sliceStyle.setStyle(Paint.Style.FILL);
		sliceStyle.setAntiAlias(true);
		for (int i = 0; i < items.size(); i++) {
			PieSlice item = this.items.get(i);
			sliceStyle.setColor(item.getColor());
			float currentArc = item.percent * DEGREES_PER_PERCENT;
			if (i == 0) {
				canvas.drawArc(pieBounds, startAngle, currentArc, true,sliceStyle);
			} else {
				// With percents 25 and 75 and startAngle 0, slice 0 covers 0..90, and slice 1
				// starts at 0 + 25 * 3.6 = 90 and sweeps 270 degrees.
				canvas.drawArc(pieBounds, this.startAngle + cumulativePercents[i - 1]* DEGREES_PER_PERCENT, currentArc,true, sliceStyle);
			}
			// Each call schedules another draw, so startAngle changes made outside onDraw show up
			// on the next frame.
			this.postInvalidate();
		}
	}

	public List<PieSlice> getData() {
		return this.items;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		int viewWidth = getWidth();
		int viewHight = getHeight();
		int tempR = viewWidth > viewHight ? viewHight : viewWidth;
		// The radius is half the shorter side so the pie fits a non-square view: 400x300 gives
		// radius 150 at center (200, 150).
		this.radius = (int) (tempR / 2f);
		this.center = new Point((int) (getWidth() / 2f),(int) (getHeight() / 2f));

		drawPie();
		drawCenterCircle();
		drawPointer();
		drawLabel();
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int desiredWidth = measureSize(widthMeasureSpec);
		int desiredHeight = measureSize(heightMeasureSpec);
		setMeasuredDimension(desiredWidth, desiredHeight);
	}

	private float downX;
	private float downY;
	private float upX;
	private float upY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			upX = event.getX();
			upY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();
			float disX = Math.abs(upX - downX);
			float disY = Math.abs(upY - downY);
			// A press counts as a tap only when the finger moved less than 10 px on both axes
			// between down and up; drags are ignored.
			if (disX < 10 && disY < 10) {
				int clickPosition = getClickPosition();
				Log.e(TAG, "clickPosition====" + clickPosition);
				if (clickPosition == -1) {
					return true;
				}
				// A tap during either animation does not change the selection or start a rotation,
				// but the listener below is still told the tapped index.
				if (!rotateAnimator.isRunning() && !topAnimator.isRunning()) {
					selectedIndex = clickPosition;
					float midStartAngle = startAngle;
					float startArc = this.startAngle;
					if (clickPosition > 0) {
						startArc += cumulativePercents[clickPosition - 1] * DEGREES_PER_PERCENT;
					}
					float endArc = this.startAngle + cumulativePercents[clickPosition] * DEGREES_PER_PERCENT;
					float arc = endArc - startArc;
					// With percents 25 and 75, startAngle 0 and slice 1 tapped: startArc is 90,
					// endArc is 360, midArc is 225, and the target is 90 - 225 + 0 = -135.
					float midArc = startArc + arc / 2;
					// 旋转后选中扇区的中心对准 90 度
					float toRotaAngle = 90 - midArc + midStartAngle;

					Log.e(TAG, "startAngle==" + midStartAngle + ",toRotaAngle=="+ toRotaAngle);
					this.rotateValues = PropertyValuesHolder.ofFloat("rotation",
							midStartAngle, toRotaAngle);

					Log.e(TAG, "startAngle==" + midStartAngle + ",toRotaAngle=="+ toRotaAngle);

					// The duration is 5 ms per degree turned, so a 135 degree turn takes 675 ms.
					rotateAnimator.setDuration(Math.abs((int) (toRotaAngle - midStartAngle)) * 5);
					rotateAnimator.setValues(rotateValues);
					rotateAnimator.start();
				}
				if (clickListener != null) {
					clickListener.onValueChanged(clickPosition);
				}
			}
			break;
		default:
			break;
		}
			return true;
	}

	/**
	 * Sets startAngle at once, without animation, so the middle of slice downIndex lands at 90
	 * degrees. With percents 25 and 75, startAngle 0 and index 1, the middle is at 225 and
	 * startAngle becomes -135, so slice 1 spans -45..225 around 90. downIndex must be a valid
	 * index into cumulativePercents.
	 */
	public void setCurDownIndex(int downIndex) {
		selectedIndex = downIndex;
		float startAngle = this.startAngle;
		float angle1 = startAngle;
		if (selectedIndex > 0) {
			angle1 += cumulativePercents[selectedIndex - 1]
					* DEGREES_PER_PERCENT;
		}
		float angle2 = this.startAngle + cumulativePercents[selectedIndex]
				* DEGREES_PER_PERCENT;
		float pageAngle = angle2 - angle1;
		float centerAngle = angle1 + pageAngle / 2;
		this.startAngle = 90 - centerAngle + startAngle;
	}

	/**
	 * 设置饼状图的数据
	 * 
	 * @param data
	 */
	public void setData(List<PieSlice> data) {
		if (data != null) {
			this.items.clear();
			float allValue = sumValues(data);
			for (int i = 0; i < data.size(); i++) {
				// Each percent is the slice's share of the total times 100: a value of 50 out of
				// 200 gives 25.
				float percent = data.get(i).value / allValue * 100.0f;
				// The chart keeps its own PieSlice objects built from the caller's fields.
				this.items.add(new PieSlice(data.get(i).label, data.get(i).value,
						data.get(i).color, percent, data.get(i).id));
			}
			if (!items.isEmpty()) {
				// Runs after every percent exists and before the running totals are built, so the
				// totals end at 100.
				setPieRatio(items.size() - 1);
			}
			cumulativePercents = new float[items.size()];
			for (int i = 0; i < items.size(); i++) {
				if (i == 0) {
					cumulativePercents[i] = items.get(i).percent;
				} else {
					cumulativePercents[i] = items.get(i).percent+ cumulativePercents[i - 1];
				}
			}
			if (selectedIndex >= items.size()) {
				selectedIndex = 0;
			}
			if (!items.isEmpty()) {
				// Re-centers the kept or reset selection at 90 degrees for the new data, shifting
				// startAngle from its current value.
				setCurDownIndex(selectedIndex);
			}
		}
	}
}
