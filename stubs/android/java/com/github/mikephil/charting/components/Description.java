// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: the chart's description; this stand-in draws no description text, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
