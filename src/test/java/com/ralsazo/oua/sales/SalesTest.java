package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.views.GroupedbarChartFragment;
import com.ralsazo.oua.views.SalesDetailFragment;
import com.ralsazo.oua.views.SalesDetailRMCFragment;
import com.ralsazo.oua.views.SalesOverviewReportFragment;
import com.ralsazo.oua.views.SalesOverviewRmcReportFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** L1: the Sales tab's dashboard per member type (Trade, RMC, BPD), from the start with a saved login. */
public class SalesTest extends ContainerRun {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    private static void openSales(String role, String memberType) {
        new Login(role, memberType).save();
        start();
        ((ContainerActivity) current()).tabLayout.getTabAt(3).view.performClick();
        settle();
    }

    @Test
    public void tradeDashboardShowsMonthOverview() {
        backend.answer("GET /sales/salesOverview/1000123/" + TODAY, 200,
                "{\"achieved\":450.5,\"target\":1000,\"onGoing\":30,\"balance\":549.5,\"todaysAskingRate\":30}");
        openSales("role_del", "ZGTR");
        waitFor("the month overview", () -> screen(SalesDetailFragment.class) != null
                && text(SalesDetailFragment.class, R.id.tvSalesOverviewArchievedValue).equals("450.5"));
        assertEquals("1,000", text(SalesDetailFragment.class, R.id.tvSalesOverviewTargetValue));
        assertEquals("Bearer access-token",
                backend.last("GET /sales/salesOverview/1000123/" + TODAY).header("Authorization"));
    }

    @Test
    public void rmcDashboardShowsMonthOverviewInCubicMetres() {
        backend.answer("GET /rmc/sales/overview", 200,
                "{\"list\":[{\"achieved\":750.0,\"target\":1000.0,\"onGoing\":20.0,\"balance\":250.0,\"daysToAchive\":10,\"type\":\"REGULAR\"}]}");
        openSales("role_del", "ZUMN");
        waitFor("the RMC overview", () -> screen(SalesDetailRMCFragment.class) != null
                && text(SalesDetailRMCFragment.class, R.id.tvSalesOverviewArchievedValue).startsWith("750.0"));
        assertEquals("75%", text(SalesDetailRMCFragment.class, R.id.tvSalesOverviewProgressBarValue));
        StandInBackend.Request request = backend.last("GET /rmc/sales/overview");
        assertEquals("1000123", request.header("sapCode"));
    }

    @Test
    public void bpdTrendChartsTheChosenCategory() {
        backend.answer("GET /master/getProductCategoryForBPD", 200, "[\"Putty\",\"Tile adhesive\"]");
        backend.answer("GET /master/getSalesTrendBPD", 200, "{\"list\":[{\"x\":\"Nov\",\"monthVal\":\"11\",\"unit\":\"MT\","
                + "\"y\":{\"currentYearQty\":12,\"previousYearQty\":8}},{\"x\":\"Dec\",\"monthVal\":\"12\",\"unit\":\"MT\","
                + "\"y\":{\"currentYearQty\":15,\"previousYearQty\":9}}]}");
        openSales("role_bpd", "ZBPD");
        waitFor("the categories", () -> screen(GroupedbarChartFragment.class) != null
                && ((Spinner) screen(GroupedbarChartFragment.class).getView().findViewById(R.id.spinner_productCategory)).getCount() == 3);
        ((Spinner) screen(GroupedbarChartFragment.class).getView().findViewById(R.id.spinner_productCategory)).setSelection(2);
        StandInBackend.Request trend = request("GET /master/getSalesTrendBPD");
        assertEquals("Tile adhesive", trend.header("productCategory"));
        BarChart chart = screen(GroupedbarChartFragment.class).getView().findViewById(R.id.fragment_groupedbarchart_chart);
        waitFor("the chart", () -> chart.getData() != null);
        BarData data = chart.getData();
        assertEquals(2, data.getDataSets().size());
    }

    private static final String REPORT = "{\"__typename\":\"SalesOverviewReport\",\"viewSalesOverviewReportResponse\":[{"
            + "\"__typename\":\"SalesOverviewDay\",\"orderDate\":\"2024-03-05\",\"totalQuantity\":25.0,\"noOfinvoices\":1,"
            + "\"invoices\":[{\"__typename\":\"Invoice\",\"invoiceNumber\":\"9000001\",\"quantity\":25.0,"
            + "\"returnQuantityNumber\":null,\"returnQuantity\":null}]}]}";

    @Test
    public void tradeReportListsTheMonthsInvoices() {
        backend.answer("viewSalesOverviewReport", data("viewSalesOverviewReport", REPORT));
        openSales("role_del", "ZGTR");
        waitFor("the dashboard", () -> screen(SalesDetailFragment.class) != null);
        click(R.id.btnViewReport);
        StandInBackend.Request report = request("viewSalesOverviewReport");
        assertEquals("1000123", report.variables.get("sapCode").getAsString());
        assertEquals(TODAY, report.variables.get("dateValue").getAsString());
        waitFor("the day's row", () -> texts().contains("05 Mar24"));
        assertTrue(screen(SalesOverviewReportFragment.class).isVisible());
        assertEquals("25", text(SalesOverviewReportFragment.class, R.id.tvTotalQty));
        assertEquals(1, backend.requests().stream().filter(r -> r.route.equals("viewSalesOverviewReport")).count());
        click(R.id.imgExpandRecord);
        assertTrue(texts().contains("#9000001"));

        Calendar previous = Calendar.getInstance();
        previous.set(Calendar.DATE, 1);
        previous.add(Calendar.MONTH, -1);
        click(new SimpleDateFormat("MMMM", Locale.getDefault()).format(previous.getTime()));
        waitFor("the previous month asked", () -> backend.last("viewSalesOverviewReport").variables.get("dateValue")
                .getAsString().startsWith(new SimpleDateFormat("yyyy-MM-", Locale.getDefault()).format(previous.getTime())));
    }

    @Test
    public void tradeReportThatFailsHidesTheLoader() {
        backend.answer("viewSalesOverviewReport", 500, "{}");
        openSales("role_del", "ZGTR");
        waitFor("the dashboard", () -> screen(SalesDetailFragment.class) != null);
        click(R.id.btnViewReport);
        request("viewSalesOverviewReport");
        waitFor("the loader hidden", () -> !screen(SalesOverviewReportFragment.class).getView()
                .findViewById(R.id.layout_progress).isShown());
    }

    @Test
    public void rmcReportListsTheMonthInCubicMetres() {
        backend.answer("viewRmcSalesOverviewReport", data("viewRmcSalesOverviewReport", REPORT));
        openSales("role_del", "ZUMN");
        waitFor("the RMC dashboard", () -> screen(SalesDetailRMCFragment.class) != null);
        click(R.id.btnViewReport);
        StandInBackend.Request report = request("viewRmcSalesOverviewReport");
        assertEquals("1000123", report.variables.get("sapCode").getAsString());
        assertEquals(TODAY, report.variables.get("dateValue").getAsString());
        waitFor("the day's row", () -> texts().contains("05 Mar24"));
        assertEquals(app().getString(R.string.label_cum_value), text(SalesOverviewRmcReportFragment.class, R.id.tvTotalQtyUnit));
    }

    @Test
    public void bpdTrendCategoryWithoutSubCategoriesThenAnother() {
        backend.answer("GET /master/getProductCategoryForBPD", 200, "[\"Putty\",\"Tile adhesive\"]");
        backend.answer("GET /master/getProductSubcategoryForBPD", 200, "null");
        openSales("role_bpd", "ZBPD");
        waitFor("the categories", () -> screen(GroupedbarChartFragment.class) != null
                && ((Spinner) screen(GroupedbarChartFragment.class).getView().findViewById(R.id.spinner_productCategory)).getCount() == 3);
        Spinner categories = screen(GroupedbarChartFragment.class).getView().findViewById(R.id.spinner_productCategory);
        categories.setSelection(2);
        waitFor("no sub categories", () -> toasted("No subcategories available."));
        categories.setSelection(1);
        waitFor("the second category's trend", () -> backend.last("GET /master/getSalesTrendBPD") != null
                && "Putty".equals(backend.last("GET /master/getSalesTrendBPD").header("productCategory")));
    }
}
