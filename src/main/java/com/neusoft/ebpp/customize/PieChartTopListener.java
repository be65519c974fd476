/*
 * Animator callback that reads the "top" value, the property the pre-draw listener sets on
 * topAnimator, and redraws the slices with it and the chart's selected index.
 */
package com.neusoft.ebpp.customize;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PieChartTopListener implements AnimatorUpdateListener {
    final PieChartView chart;

    PieChartTopListener(PieChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = PieChartView.readFloat(chart, animation.getAnimatedValue("top"));
        PieChartView.redrawSlices(chart, value, chart.selectedIndex);
    }
}
