package com.ralsazo.oua.views;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsFragment extends UtclBaseFragment
		implements OnGoingOrderAdapterNew.ClickListener,
		DispatchedOrderAdapterNew.DispatchedListener , FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

	private static final String TAGG = OrderListTabsFragment.class.getSimpleName();

	private AppSharedPreferences preferences;
	public ContainerActivity activity;
	private RecyclerView recOrderList;
	private TextView textView_no_data;
	private AWSAppSyncClient mAWSAppSyncClient;
	private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
	private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
	private OnGoingOrderAdapterNew onGoingOrderAdapter;
	private String sortBy = "date";
	private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
	public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
	private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
	private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
	private boolean isLoading = false;
	private boolean isLastPage = false;
	private int TOTAL_PAGES = 0;
	private int currentPage = 0;

	public void loadOngoingOrders(boolean isFirstPage, String dashboardFlag, String searchFlag,
								   int pageNumber, String sortedBy) {
		// Negative page numbers are clamped to 0, which is also the value that hides the list
		// during loading.
		if(pageNumber<0)
		{
			pageNumber = 0;
		}
		showLoader();
		MyLog.showLogE(TAGG, "loadOngoingOrders=,loadFirstPage="+isFirstPage+",flag="+dashboardFlag+",serachFlag="+searchFlag
				+",pageNumber="+pageNumber+",sortBy="+sortedBy);
		try {
			// On the first page the list is hidden until results arrive. The success path then
			// shows either the list or the no-data text.
			if (pageNumber == 0) {
				recOrderList.setVisibility(View.GONE);
			}

			// This variable-free query object is used only as the store key when writing
			// responses.
			getOngoingOrdersByUserIdQuery = GetOngoingOrdersByUserIdQuery.builder().build();
			if (AppConstants.isConnectionAlive(activity)) {

				mAWSAppSyncClient
						.query(GetOngoingOrdersByUserIdQuery.builder()
								.sapCode(preferences.getSapCode())
								.dashboardFlag(dashboardFlag)
								.searchFlag(searchFlag)
								.sortBy(sortedBy)
								.pageNo(String.valueOf(pageNumber))
								.isScpi(preferences.getisScpi(false))
								.parchi(preferences.getParchi(false))
								.revParchi(preferences.getisReverseParchi(false))
								.sto(preferences.getSto(false))
								.build())
						.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
						.enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
							@Override
							public void onResponse(@Nonnull Response<GetOngoingOrdersByUserIdQuery.Data> response) {
								// The shared dashboard flag is cleared on every response and
								// failure, so a flag set elsewhere applies to one load only.
								AppConstants.dashboardFlag = null;

								if (response.data() != null) {
									if (response.data().getOngoingOrdersByUserId() != null) {
										getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
										GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
										// The fetched result is written to the AppSync store under
										// a query built with no variables. It is stored that way
										// whatever sapCode, flags or page were requested.
										mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
										if (getOngoingOrdersByUserId.orderVoList() != null) {
											orderVoLists = new ArrayList<>();
											orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());
											if(orderVoLists != null) {
												MyLog.showLogE(TAGG, "orderVoLists Size="+orderVoLists.size());
											}
											if (activity != null) {
												activity.runOnUiThread(() -> {
													// isFirstPage replaces the adapter contents via
													// setDataSets. Otherwise rows are appended via
													// addAll.
													if (isFirstPage) {
														if (orderVoLists.size() > 0) {
															// Calculate total Pages of Ongoing orders
															getToTalPagesOfOnGoingOrder();
															recOrderList.setVisibility(View.VISIBLE);
															textView_no_data.setVisibility(View.GONE);
															onGoingOrderAdapter.setDataSets(orderVoLists);
															// A footer is added only while pages remain after
															// currentPage. With TOTAL_PAGES 3, pages 0 and 1
															// show the footer and page 2 sets isLastPage. A
															// TOTAL_PAGES of zero is treated as the last page.
															if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
																if(onGoingOrderAdapter != null) {
																	onGoingOrderAdapter.addLoadingFooter();
																}
															} else {
																isLastPage = true;
															}
															hideLoader();
														} else {
															// An empty first page shows the no-data text. An
															// empty later page only removes the footer and
															// updates paging.
															recOrderList.setVisibility(View.GONE);
															textView_no_data.setVisibility(View.VISIBLE);
															hideLoader();
														}
													} else {
														if(onGoingOrderAdapter != null) {
															// For a later page the loading footer is removed
															// before the new rows are appended, so the rows land
															// above it. The footer is then re-added only if more
															// pages remain.
															onGoingOrderAdapter.removeLoadingFooter();
														}

														// Clearing isLoading here, on the UI thread after
														// the rows are added, allows the next page request.
														isLoading = false;
														if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
															onGoingOrderAdapter.addAll(orderVoLists);
														}
														if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
															if(onGoingOrderAdapter != null) {
																onGoingOrderAdapter.addLoadingFooter();
															}
														} else {
															isLastPage = true;
														}
													}
													if (orderVoLists != null) {
														// After the UI update, orderVoLists points at the
														// adapter's full data set rather than just the page
														// just received, so later reads see every loaded
														// row.
														orderVoLists = onGoingOrderAdapter.getDataSet();
													}
												});
											} else {
												hideLoader();
												try {
													activity.runOnUiThread(() -> {
														// This branch runs when activity is null, so the
														// runOnUiThread call throws. The catch only logs it,
														// and only hideLoader takes effect.
														if (orderVoLists.size() <= 0 && isFirstPage) {
															textView_no_data.setVisibility(View.VISIBLE);
														}
													});
												} catch (Exception exception) {
													MyLog.showLogE("error", exception.getMessage());
												}
											}
										} else {
											hideLoader();
											try {
												activity.runOnUiThread(() -> {
													// The no-data text is shown only for a first page.
													// On later pages a missing list leaves the rows
													// already shown in place.
													if (isFirstPage) {
														textView_no_data.setVisibility(View.VISIBLE);
													}
												});
											} catch (Exception e) {
												MyLog.showLogE("error", e.getMessage());
											}
										}
									} else {
										hideLoader();
										try {
											activity.runOnUiThread(() -> {
												if (isFirstPage) {
													textView_no_data.setVisibility(View.VISIBLE);
												}
											});
										} catch (Exception e) {
											MyLog.showLogE("error", e.getMessage());
										}
									}
								} else {
									hideLoader();
									try {
										activity.runOnUiThread(() -> {
											if (isFirstPage) {
												textView_no_data.setVisibility(View.VISIBLE);
											}
										});
									} catch (Exception e) {
										MyLog.showLogE("error", e.getMessage());
									}
								}
							}

							@Override
							public void onFailure(@Nonnull ApolloException e) {
								e.printStackTrace();
								hideLoader();
								AppConstants.dashboardFlag = null;
								// Unlike the response branches, this call has no try/catch around
								// runOnUiThread.
								activity.runOnUiThread(() -> {
									if (isFirstPage) {
										textView_no_data.setVisibility(View.VISIBLE);
									}
								});
							}
						});

			} else {
				// The offline query does not set isScpi, parchi, revParchi or sto, so its
				// variables differ from the online request.
				mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder()
						.sapCode(preferences.getSapCode())
						.dashboardFlag(dashboardFlag)
						.sortBy(sortedBy)
						.searchFlag(searchFlag)
						.pageNo(String.valueOf(pageNumber))
						.build())
						.responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
						.enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
							@Override
							public void onResponse(@Nonnull Response<GetOngoingOrdersByUserIdQuery.Data> response) {
								AppConstants.dashboardFlag = null;
								if (response.data() != null) {
									if (response.data().getOngoingOrdersByUserId() != null) {
										getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
										GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);

										mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
										if (getOngoingOrdersByUserId.orderVoList() != null) {
											orderVoLists = new ArrayList<>();
											orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());
											if (activity != null) {
												activity.runOnUiThread(() -> {
													if (isFirstPage) {
														if (orderVoLists.size() > 0) {
															getToTalPagesOfOnGoingOrder();
															recOrderList.setVisibility(View.VISIBLE);
															textView_no_data.setVisibility(View.GONE);
															onGoingOrderAdapter.setDataSets(orderVoLists);
															if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
																if(onGoingOrderAdapter != null) {
																	onGoingOrderAdapter.addLoadingFooter();
																}
															} else {
																isLastPage = true;
															}
															hideLoader();
														} else {
															recOrderList.setVisibility(View.GONE);
															textView_no_data.setVisibility(View.VISIBLE);
															hideLoader();
														}
													} else {
														if(onGoingOrderAdapter != null) {
															onGoingOrderAdapter.removeLoadingFooter();
														}

														isLoading = false;
														if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
															onGoingOrderAdapter.addAll(orderVoLists);
														}
														if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
															if(onGoingOrderAdapter != null) {
																onGoingOrderAdapter.addLoadingFooter();
															}
														} else {
															isLastPage = true;
														}
													}
													if (orderVoLists != null) {
														orderVoLists = onGoingOrderAdapter.getDataSet();
													}
												});
											} else {
												hideLoader();
												try {
													activity.runOnUiThread(() -> {
														if (isFirstPage) {
															textView_no_data.setVisibility(View.VISIBLE);
														}
													});
												} catch (Exception exception) {
													MyLog.showLogE("error", exception.getMessage());
												}
											}
										} else {
											hideLoader();
											try {
												activity.runOnUiThread(() -> {
													if (isFirstPage) {
														textView_no_data.setVisibility(View.VISIBLE);
													}
												});
											} catch (Exception e) {
												MyLog.showLogE("error", e.getMessage());
											}
										}
									} else {
										hideLoader();
										try {
											activity.runOnUiThread(() -> {
												if (isFirstPage) {
													textView_no_data.setVisibility(View.VISIBLE);
												}
											});
										} catch (Exception e) {
											MyLog.showLogE("error", e.getMessage());
										}
									}
								} else {
									hideLoader();
									try {
										activity.runOnUiThread(() -> {
											if (isFirstPage) {
												textView_no_data.setVisibility(View.VISIBLE);
											}
										});
									} catch (Exception e) {
										MyLog.showLogE("error", e.getMessage());
									}
								}
							}

							@Override
							public void onFailure(@Nonnull ApolloException e) {
								e.printStackTrace();
								hideLoader();
								AppConstants.dashboardFlag = null;
								activity.runOnUiThread(() -> {
									if (isFirstPage) {
										textView_no_data.setVisibility(View.VISIBLE);
									}
								});
							}
						});
			}
		} catch (
				Exception e) {
			MyLog.showLogE("error", e.getMessage());
		}

	}

	private void getToTalPagesOfOnGoingOrder() {
		// Callers only reach this after checking that orderVoLists is non-empty, because get(0)
		// would throw on an empty list.
		GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			// Page count assumes the server returns 50 orders per page. The total count is read
			// from the first row of the page, e.g. totalCount 120 gives ceil(2.4) = 3 pages,
			// numbered 0 to 2. If the count is null or zero, TOTAL_PAGES keeps its previous value.
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}
	/**
	 * All four counters write the same TOTAL_PAGES field, so it reflects whichever list was
	 * counted last.
	 */
	private void getToTalPagesOfOnDispatchedOrder() {
		GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, " Current Page->" + currentPage);
		}
	}
	private void getToTalPagesOfOnDraftOrder() {
		GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = draftsOrderVOList.get(0);
		if (orderVoList != null && orderVoList.totalCount() != null && orderVoList.totalCount() > 0) {
			TOTAL_PAGES = (int) Math.ceil(orderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + orderVoList.totalCount());
			MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}

	/**
	 * Same 50-per-page rule as the other counters. The favourite list must be non-empty before
	 * this is called.
	 */
	private void getToTalPagesOfOnFavouriteOrder() {
		GetFavouritesOrdersByUserIdNewQuery.OrderVoList favouritesOrderVoList = favouritesOrderVOList.get(0);
		if (favouritesOrderVoList != null && favouritesOrderVoList.totalCount() != null && favouritesOrderVoList.totalCount() > 0) {
			MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favouritesOrderVoList.totalCount());

			TOTAL_PAGES = (int) Math.ceil(favouritesOrderVoList.totalCount() / 50.0);
			MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
			MyLog.showLogE(TAGG, "Current Page->" + currentPage);
		}
	}

}
