// Plain stand-in (stubs/libs, chart library): the type of a bar data set as the bar data lists it.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
