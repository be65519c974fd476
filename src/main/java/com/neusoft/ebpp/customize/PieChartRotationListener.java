/*
 * Animator callback that copies the animated "rotation" value into the chart's startAngle and
 * redraws the pie.
 */
package com.neusoft.ebpp.customize;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class PieChartRotationListener implements AnimatorUpdateListener {
    final PieChartView chart;

    PieChartRotationListener(PieChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = PieChartView.readFloat(chart, animation.getAnimatedValue("rotation"));
        // One full turn is subtracted above 360, so 370 becomes 10, while exactly 360 stays 360.
        if (value > 360) {
            value = value - 360;
        }
        chart.startAngle = value;
        chart.drawPie();
    }
}
