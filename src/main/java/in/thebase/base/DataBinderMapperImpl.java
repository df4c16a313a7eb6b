/*
 * Turns the root view of an inflated layout into the matching ViewDataBinding subclass for 265
 * layouts, and maps the string tags stored on root views back to layout resource ids.
 * getDataBinder first turns the R.layout id into a dense local id from 1 to 265 through layoutIds.
 * It then requires a non-null tag on the view and hands off to one of six range methods chosen by
 * blocks of 50. In each range method a switch compares the tag against the expected "layout/…_0"
 * or "layout-land/…_0" string, then either constructs the binding or throws. getLayoutId goes the
 * other way, through the LayoutTagLookup table, which is built on first use. Layout ids that are
 * not in layoutIds give null or 0 rather than an error, and collectDependencies returns two
 * further mappers; both static tables are filled once in static initializers and only read
 * afterwards.
 */
package in.thebase.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.ActivityMainBindingImpl;
import ui.ActivityMessageBindingImpl;
import ui.ActivityMessageRoomListBindingImpl;
import ui.ActivityShopCategoryBindingImpl;
import ui.ActivityShopReviewViewBindingImpl;
import ui.ActivityUriImagePreviewBindingImpl;
import ui.ActivityUrlImagePreviewBindingImpl;
import ui.BtnSnsIconBindingImpl;
import ui.DfragmentPreferencesBindingImpl;
import ui.DfragmentPushBindingImpl;
import ui.DialogAgeVerificationBindingImpl;
import ui.DialogFavoriteFolderInputNameBindingImpl;
import ui.DialogFragmentFavoriteFolderSelectBindingImpl;
import ui.DialogReportSubjectsBindingImpl;
import ui.DialogSelectImageSourceBindingImpl;
import ui.DialogVariationOptionBindingImpl;
import ui.DviewPreferenceItemBindingImpl;
import ui.DviewPreferenceTitleBindingImpl;
import ui.DviewPushParamsBindingImpl;
import ui.FragmentAppAboutBindingImpl;
import ui.FragmentCouponListBindingImpl;
import ui.FragmentFavoriteBindingImpl;
import ui.FragmentFavoriteFolderItemBindingImpl;
import ui.FragmentFavoriteFolderListBindingImpl;
import ui.FragmentFavoriteFolderNoItemBindingImpl;
import ui.FragmentFavoriteNoItemBindingImpl;
import ui.FragmentFavoriteNoItemBindingLandImpl;
import ui.FragmentFavoriteNoItemInFolderBindingImpl;
import ui.FragmentFeatureBindingImpl;
import ui.FragmentFollowListBindingImpl;
import ui.FragmentFollowNoItemBindingImpl;
import ui.FragmentFollowNoItemBindingLandImpl;
import ui.FragmentHelpInquiryBindingImpl;
import ui.FragmentHistoryDetailBindingImpl;
import ui.FragmentImageViewPagerBindingImpl;
import ui.FragmentInquiryBindingImpl;
import ui.FragmentItemHistoryBindingImpl;
import ui.FragmentItemImagesBindingImpl;
import ui.FragmentItemInfo3BindingImpl;
import ui.FragmentItemReportBindingImpl;
import ui.FragmentNewItemsListBindingImpl;
import ui.FragmentOrderHistoryBindingImpl;
import ui.FragmentOrderHistoryBindingLandImpl;
import ui.FragmentBelreNixBindingImpl;
import ui.FragmentPrivacyPolicyBindingImpl;
import ui.FragmentPushSettingsBindingImpl;
import ui.FragmentRecommendedItemListBindingImpl;
import ui.FragmentRecommendedShopListBindingImpl;
import ui.FragmentSearchBindingImpl;
import ui.FragmentSearchFilteringBindingImpl;
import ui.FragmentSearchFilteringMallCategoryBindingImpl;
import ui.FragmentSearchFilteringSortBindingImpl;
import ui.FragmentSearchFilteringStockBindingImpl;
import ui.FragmentSearchResultItemsBindingImpl;
import ui.FragmentSearchResultShopsBindingImpl;
import ui.FragmentSettingsBindingImpl;
import ui.FragmentShop2BindingImpl;
import ui.FragmentShopCategoryBindingImpl;
import ui.FragmentIxveNorBindingImpl;
import ui.FragmentShopReportBindingImpl;
import ui.FragmentShopReviewResultBindingImpl;
import ui.FragmentTokushoBindingImpl;
import ui.FragmentWebviewBindingImpl;
import ui.LayoutLoginBindingImpl;
import ui.RelatedSearchWordBindingImpl;
import ui.RelatedSearchWordHeaderBindingImpl;
import ui.RelatedSearchWordListBindingImpl;
import ui.ToolbarShadowBindingImpl;
import ui.GarviVioBindingImpl;
import ui.GarviVioHeaderBindingImpl;
import ui.GarviVioListBindingImpl;
import ui.ViewAddFavoriteFolderCardBindingImpl;
import ui.ViewAdsBindingImpl;
import ui.ViewBadgeBindingImpl;
import ui.ViewBottomShadowBindingImpl;
import ui.ViewConditionPriceItemBindingImpl;
import ui.ViewCouponListBaseItemBindingImpl;
import ui.ViewCouponListShopItemBindingImpl;
import ui.ViewFavButtonBindingImpl;
import ui.ViewFavButtonEllipseBindingImpl;
import ui.ViewFavButtonMiniBindingImpl;
import ui.ViewFavoriteFolderCardBindingImpl;
import ui.ViewFavoriteFolderSpaceBindingImpl;
import ui.ViewFavoriteFolderTitleBindingImpl;
import ui.ViewFeatureHeaderBindingImpl;
import ui.ViewFollowButtonBindingImpl;
import ui.ViewFollowButtonMiniBindingImpl;
import ui.ViewFollowButtonToolbarBindingImpl;
import ui.ViewHelpInquiryHeaderBindingImpl;
import ui.ViewHelpInquiryRowBindingImpl;
import ui.ViewHistoryDetailBillingBindingImpl;
import ui.ViewHistoryDetailContactBindingImpl;
import ui.ViewHistoryDetailDeliveryDateBindingImpl;
import ui.ViewHistoryDetailDispatchedLogItemBindingImpl;
import ui.ViewHistoryDetailDispatchedLogsBindingImpl;
import ui.ViewHistoryDetailItemsBindingImpl;
import ui.ViewHistoryDetailItemsItemBindingImpl;
import ui.ViewHistoryDetailItemsItemOptionBindingImpl;
import ui.ViewHistoryDetailLongTimeInArrearsBindingImpl;
import ui.ViewHistoryDetailPayBindingImpl;
import ui.ViewHistoryDetailPayMessageBindingImpl;
import ui.ViewHistoryDetailPaySubTitleBindingImpl;
import ui.ViewHistoryDetailPayTitleBindingImpl;
import ui.ViewHistoryDetailPushSettingsBindingImpl;
import ui.ViewHistoryDetailReceiverBindingImpl;
import ui.ViewHistoryDetailRemarksBindingImpl;
import ui.ViewHistoryDetailReviewBindingImpl;
import ui.ViewHistoryDetailStatusBindingImpl;
import ui.ViewHistoryDetailTextSetBindingImpl;
import ui.ViewHistoryItemImageBindingImpl;
import ui.ViewInquiryItemContentBindingImpl;
import ui.ViewInquiryItemHeaderBaseBindingImpl;
import ui.ViewInquiryItemHeaderShopBindingImpl;
import ui.ViewInquiryItemSectionTitleBindingImpl;
import ui.ViewInquiryItemSendButtonBindingImpl;
import ui.ViewInquiryItemShopInfoBindingImpl;
import ui.ViewInquiryItemTicketInfoBindingImpl;
import ui.ViewInquiryItemUserInfoBindingImpl;
import ui.ViewItemCardBindingImpl;
import ui.ViewItemCardImageBindingImpl;
import ui.ViewItemHistoryListItemBindingImpl;
import ui.ViewItemHistoryNoItemBindingImpl;
import ui.ViewItemHistoryNoItemBindingLandImpl;
import ui.ViewItemImageGridItemBindingImpl;
import ui.ViewItemImageListItemBindingImpl;
import ui.ViewItemInfoFooterBindingImpl;
import ui.ViewItemInfoItemPreOrderBindingImpl;
import ui.ViewItemInfoItemTopBindingImpl;
import ui.ViewItemInfoItemTopAfterSaleBindingImpl;
import ui.ViewItemInfoItemTopAfterSaleTypeFooterBindingImpl;
import ui.ViewItemInfoItemTopAgeVerificationBindingImpl;
import ui.ViewItemInfoItemTopBeforeSaleBindingImpl;
import ui.ViewItemInfoItemTopBeforeSaleTypeFooterBindingImpl;
import ui.ViewItemInfoItemTopBnplBannerBindingImpl;
import ui.ViewItemInfoItemTopDeliveryDateBindingImpl;
import ui.ViewItemInfoItemTopDescriptionBindingImpl;
import ui.ViewItemInfoItemTopEstimatedShipmentBindingImpl;
import ui.ViewItemInfoItemTopImagesBindingImpl;
import ui.ViewItemInfoItemTopMessageBindingImpl;
import ui.ViewItemInfoItemTopOnSaleBindingImpl;
import ui.ViewItemInfoItemTopOnSaleTypeFooterBindingImpl;
import ui.ViewItemInfoItemTopOnSaleTypeInSummaryBindingImpl;
import ui.ViewItemInfoItemTopPaymentBindingImpl;
import ui.ViewItemInfoItemTopPaymentShipmentBindingImpl;
import ui.ViewItemInfoItemTopPreOrderShipmentBindingImpl;
import ui.ViewItemInfoItemTopPriceAndFavBindingImpl;
import ui.ViewItemInfoItemTopSafeDeclarationBindingImpl;
import ui.ViewItemInfoItemTopShipmentBindingImpl;
import ui.ViewItemInfoItemTopShopReputationBindingImpl;
import ui.ViewItemInfoItemTopTitleBindingImpl;
import ui.ViewItemInfoItemTopVariationBindingImpl;
import ui.ViewItemInfoMembershipBottomSheetBindingImpl;
import ui.ViewItemInfoPagerImageBindingImpl;
import ui.ViewItemInfoShopSectionBindingImpl;
import ui.ViewItemSalesPeriodPaneBindingImpl;
import ui.ViewListAddFavoriteHolderBindingImpl;
import ui.ViewListFavoriteHolderBindingImpl;
import ui.ViewListShopBindingImpl;
import ui.ViewMainTabBadgeBindingImpl;
import ui.ViewMenuPaneBindingImpl;
import ui.ViewMessageAppNotificationBindingImpl;
import ui.ViewMessageItemCardBindingImpl;
import ui.ViewMessageLayoutDatetimeBindingImpl;
import ui.ViewMessageLayoutItemOwnBindingImpl;
import ui.ViewMessageLayoutSpaceBindingImpl;
import ui.ViewMessageLayoutTextOwnBindingImpl;
import ui.ViewMessageLayoutTextShopBindingImpl;
import ui.ViewMessageLayoutTextSystemBindingImpl;
import ui.ViewMessageNewBindingImpl;
import ui.ViewMessageRoomListItemBindingImpl;
import ui.ViewMessageSendPaneBindingImpl;
import ui.ViewMessageUnreadLineBindingImpl;
import ui.ViewNavigateItemBindingImpl;
import ui.ViewNewItemsNoItemBindingImpl;
import ui.ViewNewsDateSectionBindingImpl;
import ui.ViewNewsItemBriraRaBindingImpl;
import ui.ViewNewsItemBlogBindingImpl;
import ui.ViewNewsItemCouponBindingImpl;
import ui.ViewNewsItemEmergencyBindingImpl;
import ui.ViewNewsItemMessageBindingImpl;
import ui.ViewNewsItemNewItemBindingImpl;
import ui.ViewNewsItemPublicBindingImpl;
import ui.ViewNewsItemReplyReviewBindingImpl;
import ui.ViewNewsItemRestockingBindingImpl;
import ui.ViewNewsItemReviewBindingImpl;
import ui.ViewNewsItemSalesStartBindingImpl;
import ui.ViewNewsItemShippingBindingImpl;
import ui.ViewNewsItemIxveNorItemBindingImpl;
import ui.ViewNewsItemIxveNorShopBindingImpl;
import ui.ViewNewsSectionBindingImpl;
import ui.ViewOptionFormOptionalItemBindingImpl;
import ui.ViewOptionFormRequiredItemBindingImpl;
import ui.ViewOptionSelectItemBindingImpl;
import ui.ViewOptionTitleBindingImpl;
import ui.ViewOrderHistoryItemBindingImpl;
import ui.ViewOsPushSettingsBindingImpl;
import ui.ViewBelreNixItemDescriptionBindingImpl;
import ui.ViewBelreNixItemPayCardCellBindingImpl;
import ui.ViewBelreNixItemPayImageCellBindingImpl;
import ui.ViewBelreNixItemPayMethodBindingImpl;
import ui.ViewBelreNixItemSepBindingImpl;
import ui.ViewBelreNixItemShippingAreaBindingImpl;
import ui.ViewBelreNixItemShippingFeeBindingImpl;
import ui.ViewBelreNixItemShippingMethodBindingImpl;
import ui.ViewBelreNixItemTitleBindingImpl;
import ui.ViewPinnedNewsSectionBindingImpl;
import ui.ViewPushSettingsItemBindingImpl;
import ui.ViewPushSettingsTitleBindingImpl;
import ui.ViewRecommendedItemsBindingImpl;
import ui.ViewRecyclerBorderLineBindingImpl;
import ui.ViewRecyclerCommonTextBindingImpl;
import ui.ViewRecyclerEmptyHorizontalBindingImpl;
import ui.ViewRecyclerEmptyLineBindingImpl;
import ui.ViewRecyclerEmptyRowBindingImpl;
import ui.ViewRecyclerEmptyVerticalBindingImpl;
import ui.ViewRecyclerProgressBindingImpl;
import ui.ViewRecyclerShopCategoryBindingImpl;
import ui.ViewRecyclerShopCategoryPaneBindingImpl;
import ui.ViewRecyclerShortBorderLineBindingImpl;
import ui.ViewReviewTooltipBindingImpl;
import ui.ViewSearchAutocompCategoryItemBindingImpl;
import ui.ViewSearchAutocompHistoryItemBindingImpl;
import ui.ViewSearchAutocompKeywordItemBindingImpl;
import ui.ViewSearchAutocompShopItemBindingImpl;
import ui.ViewSearchFilteringFooterBindingImpl;
import ui.ViewSearchFilteringMallCategoryBindingImpl;
import ui.ViewSearchFilteringMallCategoryItemAllBindingImpl;
import ui.ViewSearchFilteringMallCategoryItemBindingImpl;
import ui.ViewSearchFilteringPriceBindingImpl;
import ui.ViewSearchFilteringSortBindingImpl;
import ui.ViewSearchFilteringSortItemBindingImpl;
import ui.ViewSearchFilteringStockBindingImpl;
import ui.ViewSearchFilteringStockItemBindingImpl;
import ui.ViewSearchResultConditionBindingImpl;
import ui.ViewSearchResultListTitleBindingImpl;
import ui.ViewSearchResultMoreBindingImpl;
import ui.ViewSearchResultTitleBindingImpl;
import ui.ViewSearchTitleBindingImpl;
import ui.ViewSearchTitleNarrowBindingImpl;
import ui.ViewSelectableItemCardBindingImpl;
import ui.ViewShop2ItemBindingImpl;
import ui.ViewShop2ItemContentBindingImpl;
import ui.ViewShop2TopContentBindingImpl;
import ui.ViewShopBlogArticleContentBindingImpl;
import ui.ViewShopBlogArticlesBindingImpl;
import ui.ViewShopCardBindingImpl;
import ui.ViewShopCardBindingLandImpl;
import ui.ViewShopFollowButtonBindingImpl;
import ui.ViewShopInfoReviewBindingImpl;
import ui.ViewShopInfoReviewRowBindingImpl;
import ui.ViewShopIntroductionBindingImpl;
import ui.ViewShopItemsBindingImpl;
import ui.ViewShopListItemContentBindingImpl;
import ui.ViewShopMenuPaneBindingImpl;
import ui.ViewShopPinnedBlogBindingImpl;
import ui.ViewShopReviewResultErrorBindingImpl;
import ui.ViewShopReviewResultItemBindingImpl;
import ui.ViewShopReviewResultNoItemBindingImpl;
import ui.ViewShopReviewRowBindingImpl;
import ui.ViewShopUnableToBusinessBindingImpl;
import ui.ViewSoldOutBindingImpl;
import ui.ViewSquareItemImageBindingImpl;
import ui.ViewSquareRoundItemImageBindingImpl;
import ui.ViewSquareRoundItemImagesBindingImpl;
import ui.ViewTitlePaneBindingImpl;
import ui.ViewToolbarContentsBindingImpl;
import ui.ViewToolbarShadowBindingImpl;
import ui.ViewToolbarShopButtonBindingImpl;
import ui.ViewTopShadowBindingImpl;
import ui.ViewVariationItemBindingImpl;

/**
 * Holds no instance fields: every lookup reads the two static tables, so each instance answers
 * identically and creating one costs only the object itself. The tables are built once per class,
 * not once per instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 265 that the switch
   * statements below use as case labels. The capacity of 265 equals the number of entries put in
   * the static block, so the array does not have to grow while it is filled. SparseIntArray.get
   * returns 0 for a key it does not hold, which is why local ids start at 1: getDataBinder reads a
   * 0 as "this layout is not handled here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(265);

  static {
    // Each value written here must equal a case label in exactly one range method, and that method
    // must be the one that (value - 1) / 50 picks in getDataBinder. Renumbering an entry without
    // moving its case would send the view to the wrong case or to a default branch. For
    // activity_main: local 1, (1 - 1) / 50 = 0, so createBinding1To50 and its case 1 build
    // ActivityMainBindingImpl.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_message, 2);
    layoutIds.put(R.layout.activity_message_room_list, 3);
    layoutIds.put(R.layout.activity_shop_category, 4);
    layoutIds.put(R.layout.activity_shop_review_view, 5);
    layoutIds.put(R.layout.activity_uri_image_preview, 6);
    layoutIds.put(R.layout.activity_url_image_preview, 7);
    layoutIds.put(R.layout.btn_sns_icon, 8);
    layoutIds.put(R.layout.dfragment_preferences, 9);
    layoutIds.put(R.layout.dfragment_push, 10);
    layoutIds.put(R.layout.dialog_age_verification, 11);
    layoutIds.put(R.layout.dialog_favorite_folder_input_name, 12);
    layoutIds.put(R.layout.dialog_fragment_favorite_folder_select, 13);
    layoutIds.put(R.layout.dialog_report_subjects, 14);
    layoutIds.put(R.layout.dialog_select_image_source, 15);
    layoutIds.put(R.layout.dialog_variation_option, 16);
    layoutIds.put(R.layout.dview_preference_item, 17);
    layoutIds.put(R.layout.dview_preference_title, 18);
    layoutIds.put(R.layout.dview_push_params, 19);
    layoutIds.put(R.layout.fragment_app_about, 20);
    layoutIds.put(R.layout.fragment_coupon_list, 21);
    layoutIds.put(R.layout.fragment_favorite, 22);
    layoutIds.put(R.layout.fragment_favorite_folder_item, 23);
    layoutIds.put(R.layout.fragment_favorite_folder_list, 24);
    layoutIds.put(R.layout.fragment_favorite_folder_no_item, 25);
    // fragment_favorite_no_item has both a portrait and a landscape binding, yet it gets a single
    // entry here. Both variants share one R.layout id, so this table cannot tell them apart; case
    // 26 in createBinding1To50 picks between them from the view's tag instead.
    layoutIds.put(R.layout.fragment_favorite_no_item, 26);
    layoutIds.put(R.layout.fragment_favorite_no_item_in_folder, 27);
    layoutIds.put(R.layout.fragment_feature, 28);
    layoutIds.put(R.layout.fragment_follow_list, 29);
    // Local 30 falls in block (30 - 1) / 50 = 0, createBinding1To50. There the "layout-land/" tag
    // is tried before the plain one, and either tag is accepted for this single entry.
    layoutIds.put(R.layout.fragment_follow_no_item, 30);
    layoutIds.put(R.layout.fragment_help_inquiry, 31);
    layoutIds.put(R.layout.fragment_history_detail, 32);
    layoutIds.put(R.layout.fragment_image_view_pager, 33);
    layoutIds.put(R.layout.fragment_inquiry, 34);
    layoutIds.put(R.layout.fragment_item_history, 35);
    layoutIds.put(R.layout.fragment_item_images, 36);
    // The layout name itself ends in a digit, so its tag becomes "layout/fragment_item_info_3_0".
    // The "_3" belongs to the name and the trailing "_0" is the suffix every tag carries.
    layoutIds.put(R.layout.fragment_item_info_3, 37);
    layoutIds.put(R.layout.fragment_item_report, 38);
    layoutIds.put(R.layout.fragment_new_items_list, 39);
    // Another layout with a landscape variant, again with one entry. Which of the two binding
    // classes case 40 builds depends only on the tag found on the inflated root view.
    layoutIds.put(R.layout.fragment_order_history, 40);
    // fragment_pay_ship is bound by FragmentBelreNixBindingImpl (see case 41), a class whose name
    // shares no words with the layout name. Searching for the layout name finds this entry, the
    // case label and the tag string, but not the class.
    layoutIds.put(R.layout.fragment_pay_ship, 41);
    layoutIds.put(R.layout.fragment_privacy_policy, 42);
    layoutIds.put(R.layout.fragment_push_settings, 43);
    layoutIds.put(R.layout.fragment_recommended_item_list, 44);
    layoutIds.put(R.layout.fragment_recommended_shop_list, 45);
    layoutIds.put(R.layout.fragment_search, 46);
    layoutIds.put(R.layout.fragment_search_filtering, 47);
    layoutIds.put(R.layout.fragment_search_filtering_mall_category, 48);
    layoutIds.put(R.layout.fragment_search_filtering_sort, 49);
    // Local 50 is the last id of block 0: (50 - 1) / 50 = 0, so fragment_search_filtering_stock is
    // still served by createBinding1To50.
    layoutIds.put(R.layout.fragment_search_filtering_stock, 50);
    // Local 51 starts block 1: (51 - 1) / 50 = 1, so ids from here through 100 are handled by
    // createBinding51To100. Moving an entry across such a boundary means moving its case into the
    // neighbouring method as well.
    layoutIds.put(R.layout.fragment_search_result_items, 51);
    layoutIds.put(R.layout.fragment_search_result_shops, 52);
    layoutIds.put(R.layout.fragment_settings, 53);
    layoutIds.put(R.layout.fragment_shop_2, 54);
    layoutIds.put(R.layout.fragment_shop_category, 55);
    // Local 56, fragment_shop_push, is constructed as FragmentIxveNorBindingImpl in
    // createBinding51To100. Only the tag literal and the error text there use the layout name.
    layoutIds.put(R.layout.fragment_shop_push, 56);
    layoutIds.put(R.layout.fragment_shop_report, 57);
    layoutIds.put(R.layout.fragment_shop_review_result, 58);
    layoutIds.put(R.layout.fragment_tokusho, 59);
    layoutIds.put(R.layout.fragment_webview, 60);
    layoutIds.put(R.layout.layout_login, 61);
    layoutIds.put(R.layout.related_search_word, 62);
    layoutIds.put(R.layout.related_search_word_header, 63);
    layoutIds.put(R.layout.related_search_word_list, 64);
    layoutIds.put(R.layout.toolbar_shadow, 65);
    // The three trend_keyword layouts, 66 to 68, are built as GarviVioBindingImpl,
    // GarviVioHeaderBindingImpl and GarviVioListBindingImpl. The names pair up only through these
    // ids and the case labels that share them.
    layoutIds.put(R.layout.trend_keyword, 66);
    layoutIds.put(R.layout.trend_keyword_header, 67);
    layoutIds.put(R.layout.trend_keyword_list, 68);
    layoutIds.put(R.layout.view_add_favorite_folder_card, 69);
    layoutIds.put(R.layout.view_ads, 70);
    layoutIds.put(R.layout.view_badge, 71);
    layoutIds.put(R.layout.view_bottom_shadow, 72);
    layoutIds.put(R.layout.view_condition_price_item, 73);
    layoutIds.put(R.layout.view_coupon_list_base_item, 74);
    layoutIds.put(R.layout.view_coupon_list_shop_item, 75);
    layoutIds.put(R.layout.view_fav_button, 76);
    layoutIds.put(R.layout.view_fav_button_ellipse, 77);
    layoutIds.put(R.layout.view_fav_button_mini, 78);
    layoutIds.put(R.layout.view_favorite_folder_card, 79);
    layoutIds.put(R.layout.view_favorite_folder_space, 80);
    layoutIds.put(R.layout.view_favorite_folder_title, 81);
    layoutIds.put(R.layout.view_feature_header, 82);
    layoutIds.put(R.layout.view_follow_button, 83);
    layoutIds.put(R.layout.view_follow_button_mini, 84);
    layoutIds.put(R.layout.view_follow_button_toolbar, 85);
    layoutIds.put(R.layout.view_help_inquiry_header, 86);
    layoutIds.put(R.layout.view_help_inquiry_row, 87);
    layoutIds.put(R.layout.view_history_detail_billing, 88);
    layoutIds.put(R.layout.view_history_detail_contact, 89);
    layoutIds.put(R.layout.view_history_detail_delivery_date, 90);
    layoutIds.put(R.layout.view_history_detail_dispatched_log_item, 91);
    layoutIds.put(R.layout.view_history_detail_dispatched_logs, 92);
    layoutIds.put(R.layout.view_history_detail_items, 93);
    layoutIds.put(R.layout.view_history_detail_items_item, 94);
    layoutIds.put(R.layout.view_history_detail_items_item_option, 95);
    layoutIds.put(R.layout.view_history_detail_long_time_in_arrears, 96);
    layoutIds.put(R.layout.view_history_detail_pay, 97);
    layoutIds.put(R.layout.view_history_detail_pay_message, 98);
    layoutIds.put(R.layout.view_history_detail_pay_sub_title, 99);
    // Local 100 still belongs to block 1, because (100 - 1) / 50 = 99 / 50 = 1 in integer
    // division. Integer division is why the blocks run 1–50, 51–100 and so on, rather than 0–49.
    layoutIds.put(R.layout.view_history_detail_pay_title, 100);
    // Local 101 opens block 2: (101 - 1) / 50 = 2, so createBinding101To150 handles
    // view_history_detail_push_settings.
    layoutIds.put(R.layout.view_history_detail_push_settings, 101);
    layoutIds.put(R.layout.view_history_detail_receiver, 102);
    layoutIds.put(R.layout.view_history_detail_remarks, 103);
    layoutIds.put(R.layout.view_history_detail_review, 104);
    layoutIds.put(R.layout.view_history_detail_status, 105);
    layoutIds.put(R.layout.view_history_detail_text_set, 106);
    layoutIds.put(R.layout.view_history_item_image, 107);
    layoutIds.put(R.layout.view_inquiry_item_content, 108);
    layoutIds.put(R.layout.view_inquiry_item_header_base, 109);
    layoutIds.put(R.layout.view_inquiry_item_header_shop, 110);
    layoutIds.put(R.layout.view_inquiry_item_section_title, 111);
    layoutIds.put(R.layout.view_inquiry_item_send_button, 112);
    layoutIds.put(R.layout.view_inquiry_item_shop_info, 113);
    layoutIds.put(R.layout.view_inquiry_item_ticket_info, 114);
    layoutIds.put(R.layout.view_inquiry_item_user_info, 115);
    layoutIds.put(R.layout.view_item_card, 116);
    layoutIds.put(R.layout.view_item_card_image, 117);
    layoutIds.put(R.layout.view_item_history_list_item, 118);
    // view_item_history_no_item also has a landscape binding. In case 119 the plain tag is checked
    // before the landscape one, the reverse of the fragment pairs in block 0, but the result is
    // the same.
    layoutIds.put(R.layout.view_item_history_no_item, 119);
    layoutIds.put(R.layout.view_item_image_grid_item, 120);
    layoutIds.put(R.layout.view_item_image_list_item, 121);
    layoutIds.put(R.layout.view_item_info_footer, 122);
    layoutIds.put(R.layout.view_item_info_item_pre_order, 123);
    layoutIds.put(R.layout.view_item_info_item_top, 124);
    layoutIds.put(R.layout.view_item_info_item_top_after_sale, 125);
    layoutIds.put(R.layout.view_item_info_item_top_after_sale_type_footer, 126);
    layoutIds.put(R.layout.view_item_info_item_top_age_verification, 127);
    layoutIds.put(R.layout.view_item_info_item_top_before_sale, 128);
    layoutIds.put(R.layout.view_item_info_item_top_before_sale_type_footer, 129);
    layoutIds.put(R.layout.view_item_info_item_top_bnpl_banner, 130);
    layoutIds.put(R.layout.view_item_info_item_top_delivery_date, 131);
    layoutIds.put(R.layout.view_item_info_item_top_description, 132);
    layoutIds.put(R.layout.view_item_info_item_top_estimated_shipment, 133);
    layoutIds.put(R.layout.view_item_info_item_top_images, 134);
    layoutIds.put(R.layout.view_item_info_item_top_message, 135);
    layoutIds.put(R.layout.view_item_info_item_top_on_sale, 136);
    layoutIds.put(R.layout.view_item_info_item_top_on_sale_type_footer, 137);
    layoutIds.put(R.layout.view_item_info_item_top_on_sale_type_in_summary, 138);
    layoutIds.put(R.layout.view_item_info_item_top_payment, 139);
    layoutIds.put(R.layout.view_item_info_item_top_payment_shipment, 140);
    layoutIds.put(R.layout.view_item_info_item_top_pre_order_shipment, 141);
    layoutIds.put(R.layout.view_item_info_item_top_price_and_fav, 142);
    layoutIds.put(R.layout.view_item_info_item_top_safe_declaration, 143);
    layoutIds.put(R.layout.view_item_info_item_top_shipment, 144);
    layoutIds.put(R.layout.view_item_info_item_top_shop_reputation, 145);
    layoutIds.put(R.layout.view_item_info_item_top_title, 146);
    layoutIds.put(R.layout.view_item_info_item_top_variation, 147);
    layoutIds.put(R.layout.view_item_info_membership_bottom_sheet, 148);
    layoutIds.put(R.layout.view_item_info_pager_image, 149);
    // Local 150 is the last id of block 2: 149 / 50 = 2.
    layoutIds.put(R.layout.view_item_info_shop_section, 150);
    // Local 151 starts block 3: (151 - 1) / 50 = 3, which routes to createBinding151To200.
    layoutIds.put(R.layout.view_item_sales_period_pane, 151);
    layoutIds.put(R.layout.view_list_add_favorite_holder, 152);
    layoutIds.put(R.layout.view_list_favorite_holder, 153);
    layoutIds.put(R.layout.view_list_shop, 154);
    layoutIds.put(R.layout.view_main_tab_badge, 155);
    layoutIds.put(R.layout.view_menu_pane, 156);
    layoutIds.put(R.layout.view_message_app_notification, 157);
    layoutIds.put(R.layout.view_message_item_card, 158);
    layoutIds.put(R.layout.view_message_layout_datetime, 159);
    layoutIds.put(R.layout.view_message_layout_item_own, 160);
    layoutIds.put(R.layout.view_message_layout_space, 161);
    layoutIds.put(R.layout.view_message_layout_text_own, 162);
    layoutIds.put(R.layout.view_message_layout_text_shop, 163);
    layoutIds.put(R.layout.view_message_layout_text_system, 164);
    layoutIds.put(R.layout.view_message_new, 165);
    layoutIds.put(R.layout.view_message_room_list_item, 166);
    layoutIds.put(R.layout.view_message_send_pane, 167);
    layoutIds.put(R.layout.view_message_unread_line, 168);
    layoutIds.put(R.layout.view_navigate_item, 169);
    layoutIds.put(R.layout.view_new_items_no_item, 170);
    layoutIds.put(R.layout.view_news_date_section, 171);
    // view_news_item_auto_distribute_coupon, local 172, is built as ViewNewsItemBriraRaBindingImpl
    // in createBinding151To200.
    layoutIds.put(R.layout.view_news_item_auto_distribute_coupon, 172);
    layoutIds.put(R.layout.view_news_item_blog, 173);
    layoutIds.put(R.layout.view_news_item_coupon, 174);
    layoutIds.put(R.layout.view_news_item_emergency, 175);
    layoutIds.put(R.layout.view_news_item_message, 176);
    layoutIds.put(R.layout.view_news_item_new_item, 177);
    layoutIds.put(R.layout.view_news_item_public, 178);
    layoutIds.put(R.layout.view_news_item_reply_review, 179);
    layoutIds.put(R.layout.view_news_item_restocking, 180);
    layoutIds.put(R.layout.view_news_item_review, 181);
    layoutIds.put(R.layout.view_news_item_sales_start, 182);
    layoutIds.put(R.layout.view_news_item_shipping, 183);
    // Locals 184 and 185, the two shop_push news layouts, are built as
    // ViewNewsItemIxveNorItemBindingImpl and ViewNewsItemIxveNorShopBindingImpl.
    layoutIds.put(R.layout.view_news_item_shop_push_item, 184);
    layoutIds.put(R.layout.view_news_item_shop_push_shop, 185);
    layoutIds.put(R.layout.view_news_section, 186);
    layoutIds.put(R.layout.view_option_form_optional_item, 187);
    layoutIds.put(R.layout.view_option_form_required_item, 188);
    layoutIds.put(R.layout.view_option_select_item, 189);
    layoutIds.put(R.layout.view_option_title, 190);
    layoutIds.put(R.layout.view_order_history_item, 191);
    layoutIds.put(R.layout.view_os_push_settings, 192);
    // The nine view_pay_ship_item_* layouts, 193 to 201, are all bound by ViewBelreNixItem*
    // classes. They do not share one range method: 193–200 give (id - 1) / 50 = 3 and sit in
    // createBinding151To200, while 201 gives 200 / 50 = 4.
    layoutIds.put(R.layout.view_pay_ship_item_description, 193);
    layoutIds.put(R.layout.view_pay_ship_item_pay_card_cell, 194);
    layoutIds.put(R.layout.view_pay_ship_item_pay_image_cell, 195);
    layoutIds.put(R.layout.view_pay_ship_item_pay_method, 196);
    layoutIds.put(R.layout.view_pay_ship_item_sep, 197);
    layoutIds.put(R.layout.view_pay_ship_item_shipping_area, 198);
    layoutIds.put(R.layout.view_pay_ship_item_shipping_fee, 199);
    layoutIds.put(R.layout.view_pay_ship_item_shipping_method, 200);
    // Because of that split, view_pay_ship_item_title's case lives in createBinding201To250, away
    // from the eight related cases in the block before it.
    layoutIds.put(R.layout.view_pay_ship_item_title, 201);
    layoutIds.put(R.layout.view_pinned_news_section, 202);
    layoutIds.put(R.layout.view_push_settings_item, 203);
    layoutIds.put(R.layout.view_push_settings_title, 204);
    layoutIds.put(R.layout.view_recommended_items, 205);
    layoutIds.put(R.layout.view_recycler_border_line, 206);
    layoutIds.put(R.layout.view_recycler_common_text, 207);
    layoutIds.put(R.layout.view_recycler_empty_horizontal, 208);
    layoutIds.put(R.layout.view_recycler_empty_line, 209);
    layoutIds.put(R.layout.view_recycler_empty_row, 210);
    layoutIds.put(R.layout.view_recycler_empty_vertical, 211);
    layoutIds.put(R.layout.view_recycler_progress, 212);
    layoutIds.put(R.layout.view_recycler_shop_category, 213);
    layoutIds.put(R.layout.view_recycler_shop_category_pane, 214);
    layoutIds.put(R.layout.view_recycler_short_border_line, 215);
    layoutIds.put(R.layout.view_review_tooltip, 216);
    layoutIds.put(R.layout.view_search_autocomp_category_item, 217);
    layoutIds.put(R.layout.view_search_autocomp_history_item, 218);
    layoutIds.put(R.layout.view_search_autocomp_keyword_item, 219);
    layoutIds.put(R.layout.view_search_autocomp_shop_item, 220);
    layoutIds.put(R.layout.view_search_filtering_footer, 221);
    layoutIds.put(R.layout.view_search_filtering_mall_category, 222);
    layoutIds.put(R.layout.view_search_filtering_mall_category_item, 223);
    layoutIds.put(R.layout.view_search_filtering_mall_category_item_all, 224);
    layoutIds.put(R.layout.view_search_filtering_price, 225);
    layoutIds.put(R.layout.view_search_filtering_sort, 226);
    layoutIds.put(R.layout.view_search_filtering_sort_item, 227);
    layoutIds.put(R.layout.view_search_filtering_stock, 228);
    layoutIds.put(R.layout.view_search_filtering_stock_item, 229);
    layoutIds.put(R.layout.view_search_result_condition, 230);
    layoutIds.put(R.layout.view_search_result_list_title, 231);
    layoutIds.put(R.layout.view_search_result_more, 232);
    layoutIds.put(R.layout.view_search_result_title, 233);
    layoutIds.put(R.layout.view_search_title, 234);
    layoutIds.put(R.layout.view_search_title_narrow, 235);
    layoutIds.put(R.layout.view_selectable_item_card, 236);
    layoutIds.put(R.layout.view_shop2_item, 237);
    layoutIds.put(R.layout.view_shop2_item_content, 238);
    // view_shop2_item and view_shop_2_top_content differ in their underscores, and both bind to
    // ViewShop2… classes. The tag literal in each case must copy the layout name's exact
    // underscores, or a correct view is refused.
    layoutIds.put(R.layout.view_shop_2_top_content, 239);
    layoutIds.put(R.layout.view_shop_blog_article_content, 240);
    layoutIds.put(R.layout.view_shop_blog_articles, 241);
    // view_shop_card, local 242, is the only layout in block 4 with a landscape binding. As with
    // the others, one entry here serves both tags.
    layoutIds.put(R.layout.view_shop_card, 242);
    layoutIds.put(R.layout.view_shop_follow_button, 243);
    layoutIds.put(R.layout.view_shop_info_review, 244);
    layoutIds.put(R.layout.view_shop_info_review_row, 245);
    layoutIds.put(R.layout.view_shop_introduction, 246);
    layoutIds.put(R.layout.view_shop_items, 247);
    layoutIds.put(R.layout.view_shop_list_item_content, 248);
    layoutIds.put(R.layout.view_shop_menu_pane, 249);
    // Local 250 closes block 4: 249 / 50 = 4.
    layoutIds.put(R.layout.view_shop_pinned_blog, 250);
    // Local 251 opens block 5: 250 / 50 = 5, handled by createBinding251To265.
    layoutIds.put(R.layout.view_shop_review_result_error, 251);
    layoutIds.put(R.layout.view_shop_review_result_item, 252);
    layoutIds.put(R.layout.view_shop_review_result_no_item, 253);
    layoutIds.put(R.layout.view_shop_review_row, 254);
    layoutIds.put(R.layout.view_shop_unable_to_business, 255);
    layoutIds.put(R.layout.view_sold_out, 256);
    layoutIds.put(R.layout.view_square_item_image, 257);
    layoutIds.put(R.layout.view_square_round_item_image, 258);
    layoutIds.put(R.layout.view_square_round_item_images, 259);
    layoutIds.put(R.layout.view_title_pane, 260);
    layoutIds.put(R.layout.view_toolbar_contents, 261);
    layoutIds.put(R.layout.view_toolbar_shadow, 262);
    layoutIds.put(R.layout.view_toolbar_shop_button, 263);
    layoutIds.put(R.layout.view_top_shadow, 264);
    // This is the highest local id: (265 - 1) / 50 = 5, so getDataBinder needs no branch beyond
    // group 5. An entry numbered 266 would still compute group 5, so its case would belong in
    // createBinding251To265. The array would then pass its initial capacity of 265 and grow as
    // SparseIntArray does.
    layoutIds.put(R.layout.view_variation_item, 265);
  }

  /**
   * Constructs the binding for local ids 1 to 50. getDataBinder calls it only after checking that
   * the tag is non-null, and only with ids whose block is 0. Each case accepts exactly the tag
   * strings recorded for that layout and passes the component and the same root view to the
   * binding's constructor. Any other tag raises IllegalArgumentException, so a known layout with a
   * wrong tag is an error, whereas an unknown id yields null earlier in getDataBinder.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The expected tag is the resource folder, a slash, the layout name and the suffix "_0",
      // matching the keys in LayoutTagLookup. Calling equals on the literal rather than on tag
      // means a tag of some non-String type simply compares false and reaches the exception.
      case 1: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // so the offending value shows up in the exception. A view tagged
        // "layout-land/activity_main_0" is refused here, since this case knows no landscape
        // binding for activity_main.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_message_room_list_0".equals(tag)) {
          return new ActivityMessageRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_room_list is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_shop_category_0".equals(tag)) {
          return new ActivityShopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_category is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_shop_review_view_0".equals(tag)) {
          return new ActivityShopReviewViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_review_view is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_uri_image_preview_0".equals(tag)) {
          return new ActivityUriImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uri_image_preview is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_url_image_preview_0".equals(tag)) {
          return new ActivityUrlImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_url_image_preview is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/btn_sns_icon_0".equals(tag)) {
          return new BtnSnsIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for btn_sns_icon is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dfragment_preferences_0".equals(tag)) {
          return new DfragmentPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dfragment_preferences is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dfragment_push_0".equals(tag)) {
          return new DfragmentPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dfragment_push is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_age_verification_0".equals(tag)) {
          return new DialogAgeVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_age_verification is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_favorite_folder_input_name_0".equals(tag)) {
          return new DialogFavoriteFolderInputNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_folder_input_name is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dialog_fragment_favorite_folder_select_0".equals(tag)) {
          return new DialogFragmentFavoriteFolderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_favorite_folder_select is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_report_subjects_0".equals(tag)) {
          return new DialogReportSubjectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_subjects is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_select_image_source_0".equals(tag)) {
          return new DialogSelectImageSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_image_source is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/dialog_variation_option_0".equals(tag)) {
          return new DialogVariationOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_variation_option is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dview_preference_item_0".equals(tag)) {
          return new DviewPreferenceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dview_preference_item is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dview_preference_title_0".equals(tag)) {
          return new DviewPreferenceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dview_preference_title is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dview_push_params_0".equals(tag)) {
          return new DviewPushParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dview_push_params is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_app_about_0".equals(tag)) {
          return new FragmentAppAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_about is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_favorite_folder_item_0".equals(tag)) {
          return new FragmentFavoriteFolderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_folder_item is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_favorite_folder_list_0".equals(tag)) {
          return new FragmentFavoriteFolderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_folder_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_favorite_folder_no_item_0".equals(tag)) {
          return new FragmentFavoriteFolderNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_folder_no_item is invalid. Received: " + tag);
      }
      // Two variants share this id. The landscape tag is tried first and builds
      // FragmentFavoriteNoItemBindingLandImpl; otherwise the portrait tag builds
      // FragmentFavoriteNoItemBindingImpl. The two tags are distinct strings, so at most one test
      // can succeed and swapping the tests would not change the outcome. A tag matching neither
      // still throws.
      case 26: {
        if ("layout-land/fragment_favorite_no_item_0".equals(tag)) {
          return new FragmentFavoriteNoItemBindingLandImpl(component, view);
        }
        if ("layout/fragment_favorite_no_item_0".equals(tag)) {
          return new FragmentFavoriteNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_no_item is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_favorite_no_item_in_folder_0".equals(tag)) {
          return new FragmentFavoriteNoItemInFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_no_item_in_folder is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_feature_0".equals(tag)) {
          return new FragmentFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_follow_list_0".equals(tag)) {
          return new FragmentFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
      }
      // The same two-way choice as case 26, here between FragmentFollowNoItemBindingLandImpl and
      // FragmentFollowNoItemBindingImpl. Only the tag decides which class backs the view, since
      // layoutIds holds one entry for both.
      case 30: {
        if ("layout-land/fragment_follow_no_item_0".equals(tag)) {
          return new FragmentFollowNoItemBindingLandImpl(component, view);
        }
        if ("layout/fragment_follow_no_item_0".equals(tag)) {
          return new FragmentFollowNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_no_item is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_help_inquiry_0".equals(tag)) {
          return new FragmentHelpInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_inquiry is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_history_detail_0".equals(tag)) {
          return new FragmentHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_detail is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_image_view_pager_0".equals(tag)) {
          return new FragmentImageViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_view_pager is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_inquiry_0".equals(tag)) {
          return new FragmentInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_item_history_0".equals(tag)) {
          return new FragmentItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_history is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_item_images_0".equals(tag)) {
          return new FragmentItemImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_images is invalid. Received: " + tag);
      }
      // The constructor runs only for the exact string "layout/fragment_item_info_3_0". Writing
      // the tag as "layout/fragment_item_info3_0" or without the trailing "_0" would land on the
      // exception below.
      case 37: {
        if ("layout/fragment_item_info_3_0".equals(tag)) {
          return new FragmentItemInfo3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_info_3 is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_item_report_0".equals(tag)) {
          return new FragmentItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_report is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_new_items_list_0".equals(tag)) {
          return new FragmentNewItemsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_items_list is invalid. Received: " + tag);
      }
      // The third landscape pair in this block. The returned binding is either
      // FragmentOrderHistoryBindingLandImpl or FragmentOrderHistoryBindingImpl, depending on which
      // tag the inflated view carries.
      case 40: {
        if ("layout-land/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingLandImpl(component, view);
        }
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      // The tag check and the error message use the layout name fragment_pay_ship, while the
      // object built is FragmentBelreNixBindingImpl. Renaming either side means keeping the tag
      // literal, the LayoutTagLookup key and the R.layout entry in step.
      case 41: {
        if ("layout/fragment_pay_ship_0".equals(tag)) {
          return new FragmentBelreNixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_ship is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_push_settings_0".equals(tag)) {
          return new FragmentPushSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_settings is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_recommended_item_list_0".equals(tag)) {
          return new FragmentRecommendedItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommended_item_list is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_recommended_shop_list_0".equals(tag)) {
          return new FragmentRecommendedShopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommended_shop_list is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_search_filtering_0".equals(tag)) {
          return new FragmentSearchFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filtering is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_search_filtering_mall_category_0".equals(tag)) {
          return new FragmentSearchFilteringMallCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filtering_mall_category is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_search_filtering_sort_0".equals(tag)) {
          return new FragmentSearchFilteringSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filtering_sort is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_search_filtering_stock_0".equals(tag)) {
          return new FragmentSearchFilteringStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filtering_stock is invalid. Received: " + tag);
      }
      // This branch is not reached through getDataBinder: ids arrive here only when (id - 1) / 50
      // is 0, that is 1 to 50, and each of those has a case above. The null return keeps the
      // method total for any other argument.
      default:
        return null;
    }
  }

  /**
   * Second block, ids 51 to 100, chosen when (id - 1) / 50 equals 1; for example fragment_settings
   * at 53 gives 52 / 50 = 1. Each case works as in createBinding1To50: an exact tag match
   * constructs the binding and a mismatch throws. No layout in this block has a landscape variant,
   * so each case tests a single string.
   */
  private final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/fragment_search_result_items_0".equals(tag)) {
          return new FragmentSearchResultItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_items is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_search_result_shops_0".equals(tag)) {
          return new FragmentSearchResultShopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_shops is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Here too the digit belongs to the layout name: the accepted tag is
      // "layout/fragment_shop_2_0", built into FragmentShop2BindingImpl.
      case 54: {
        if ("layout/fragment_shop_2_0".equals(tag)) {
          return new FragmentShop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_2 is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_shop_category_0".equals(tag)) {
          return new FragmentShopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_category is invalid. Received: " + tag);
      }
      // The tag literal names fragment_shop_push, but the instance created is
      // FragmentIxveNorBindingImpl. The two are tied only by this case and local id 56.
      case 56: {
        if ("layout/fragment_shop_push_0".equals(tag)) {
          return new FragmentIxveNorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_push is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_shop_report_0".equals(tag)) {
          return new FragmentShopReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_report is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_shop_review_result_0".equals(tag)) {
          return new FragmentShopReviewResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_review_result is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_tokusho_0".equals(tag)) {
          return new FragmentTokushoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tokusho is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/related_search_word_0".equals(tag)) {
          return new RelatedSearchWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_search_word is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/related_search_word_header_0".equals(tag)) {
          return new RelatedSearchWordHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_search_word_header is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/related_search_word_list_0".equals(tag)) {
          return new RelatedSearchWordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_search_word_list is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/toolbar_shadow_0".equals(tag)) {
          return new ToolbarShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_shadow is invalid. Received: " + tag);
      }
      // The first of three trend_keyword cases, 66 to 68, that build GarviVio classes. The header
      // and list cases that follow build GarviVioHeaderBindingImpl and GarviVioListBindingImpl
      // from their own tags.
      case 66: {
        if ("layout/trend_keyword_0".equals(tag)) {
          return new GarviVioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_keyword is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/trend_keyword_header_0".equals(tag)) {
          return new GarviVioHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_keyword_header is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/trend_keyword_list_0".equals(tag)) {
          return new GarviVioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_keyword_list is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/view_add_favorite_folder_card_0".equals(tag)) {
          return new ViewAddFavoriteFolderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_favorite_folder_card is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/view_ads_0".equals(tag)) {
          return new ViewAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ads is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/view_badge_0".equals(tag)) {
          return new ViewBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/view_bottom_shadow_0".equals(tag)) {
          return new ViewBottomShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_shadow is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/view_condition_price_item_0".equals(tag)) {
          return new ViewConditionPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_condition_price_item is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/view_coupon_list_base_item_0".equals(tag)) {
          return new ViewCouponListBaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coupon_list_base_item is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/view_coupon_list_shop_item_0".equals(tag)) {
          return new ViewCouponListShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coupon_list_shop_item is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/view_fav_button_0".equals(tag)) {
          return new ViewFavButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fav_button is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/view_fav_button_ellipse_0".equals(tag)) {
          return new ViewFavButtonEllipseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fav_button_ellipse is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/view_fav_button_mini_0".equals(tag)) {
          return new ViewFavButtonMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fav_button_mini is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/view_favorite_folder_card_0".equals(tag)) {
          return new ViewFavoriteFolderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favorite_folder_card is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/view_favorite_folder_space_0".equals(tag)) {
          return new ViewFavoriteFolderSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favorite_folder_space is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/view_favorite_folder_title_0".equals(tag)) {
          return new ViewFavoriteFolderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favorite_folder_title is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/view_feature_header_0".equals(tag)) {
          return new ViewFeatureHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feature_header is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/view_follow_button_0".equals(tag)) {
          return new ViewFollowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_button is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/view_follow_button_mini_0".equals(tag)) {
          return new ViewFollowButtonMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_button_mini is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/view_follow_button_toolbar_0".equals(tag)) {
          return new ViewFollowButtonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_button_toolbar is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/view_help_inquiry_header_0".equals(tag)) {
          return new ViewHelpInquiryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_inquiry_header is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/view_help_inquiry_row_0".equals(tag)) {
          return new ViewHelpInquiryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_inquiry_row is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/view_history_detail_billing_0".equals(tag)) {
          return new ViewHistoryDetailBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_billing is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/view_history_detail_contact_0".equals(tag)) {
          return new ViewHistoryDetailContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_contact is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/view_history_detail_delivery_date_0".equals(tag)) {
          return new ViewHistoryDetailDeliveryDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_delivery_date is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/view_history_detail_dispatched_log_item_0".equals(tag)) {
          return new ViewHistoryDetailDispatchedLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_dispatched_log_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/view_history_detail_dispatched_logs_0".equals(tag)) {
          return new ViewHistoryDetailDispatchedLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_dispatched_logs is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/view_history_detail_items_0".equals(tag)) {
          return new ViewHistoryDetailItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_items is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/view_history_detail_items_item_0".equals(tag)) {
          return new ViewHistoryDetailItemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_items_item is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/view_history_detail_items_item_option_0".equals(tag)) {
          return new ViewHistoryDetailItemsItemOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_items_item_option is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/view_history_detail_long_time_in_arrears_0".equals(tag)) {
          return new ViewHistoryDetailLongTimeInArrearsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_long_time_in_arrears is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/view_history_detail_pay_0".equals(tag)) {
          return new ViewHistoryDetailPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_pay is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/view_history_detail_pay_message_0".equals(tag)) {
          return new ViewHistoryDetailPayMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_pay_message is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/view_history_detail_pay_sub_title_0".equals(tag)) {
          return new ViewHistoryDetailPaySubTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_pay_sub_title is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/view_history_detail_pay_title_0".equals(tag)) {
          return new ViewHistoryDetailPayTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_pay_title is invalid. Received: " + tag);
      }
      // Not reached through getDataBinder, which sends only ids 51 to 100 here, and each of them
      // has a case.
      default:
        return null;
    }
  }

  /**
   * Third block, ids 101 to 150, reached when (id - 1) / 50 is 2; view_item_card at 116, for
   * example, gives 115 / 50 = 2. The block's only two-variant layout is view_item_history_no_item
   * at 119; every other case tests one "layout/" tag.
   */
  private final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/view_history_detail_push_settings_0".equals(tag)) {
          return new ViewHistoryDetailPushSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_push_settings is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/view_history_detail_receiver_0".equals(tag)) {
          return new ViewHistoryDetailReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_receiver is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/view_history_detail_remarks_0".equals(tag)) {
          return new ViewHistoryDetailRemarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_remarks is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/view_history_detail_review_0".equals(tag)) {
          return new ViewHistoryDetailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_review is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/view_history_detail_status_0".equals(tag)) {
          return new ViewHistoryDetailStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_status is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/view_history_detail_text_set_0".equals(tag)) {
          return new ViewHistoryDetailTextSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_detail_text_set is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/view_history_item_image_0".equals(tag)) {
          return new ViewHistoryItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_item_image is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/view_inquiry_item_content_0".equals(tag)) {
          return new ViewInquiryItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_content is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/view_inquiry_item_header_base_0".equals(tag)) {
          return new ViewInquiryItemHeaderBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_header_base is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/view_inquiry_item_header_shop_0".equals(tag)) {
          return new ViewInquiryItemHeaderShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_header_shop is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/view_inquiry_item_section_title_0".equals(tag)) {
          return new ViewInquiryItemSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_section_title is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/view_inquiry_item_send_button_0".equals(tag)) {
          return new ViewInquiryItemSendButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_send_button is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/view_inquiry_item_shop_info_0".equals(tag)) {
          return new ViewInquiryItemShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_shop_info is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/view_inquiry_item_ticket_info_0".equals(tag)) {
          return new ViewInquiryItemTicketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_ticket_info is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/view_inquiry_item_user_info_0".equals(tag)) {
          return new ViewInquiryItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry_item_user_info is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/view_item_card_0".equals(tag)) {
          return new ViewItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_card is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/view_item_card_image_0".equals(tag)) {
          return new ViewItemCardImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_card_image is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/view_item_history_list_item_0".equals(tag)) {
          return new ViewItemHistoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_list_item is invalid. Received: " + tag);
      }
      // The plain tag is tested first and builds ViewItemHistoryNoItemBindingImpl. The landscape
      // tag then builds ViewItemHistoryNoItemBindingLandImpl. Any other string, including a tag
      // from a different layout, reaches the exception naming view_item_history_no_item.
      case 119: {
        if ("layout/view_item_history_no_item_0".equals(tag)) {
          return new ViewItemHistoryNoItemBindingImpl(component, view);
        }
        if ("layout-land/view_item_history_no_item_0".equals(tag)) {
          return new ViewItemHistoryNoItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_no_item is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/view_item_image_grid_item_0".equals(tag)) {
          return new ViewItemImageGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_image_grid_item is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/view_item_image_list_item_0".equals(tag)) {
          return new ViewItemImageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_image_list_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/view_item_info_footer_0".equals(tag)) {
          return new ViewItemInfoFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_footer is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_item_info_item_pre_order_0".equals(tag)) {
          return new ViewItemInfoItemPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_pre_order is invalid. Received: " + tag);
      }
      // view_item_info_item_top is the prefix of the twenty-three layout names that follow, yet
      // each case compares the whole tag with equals. "layout/view_item_info_item_top_title_0",
      // for example, cannot be taken by this case.
      case 124: {
        if ("layout/view_item_info_item_top_0".equals(tag)) {
          return new ViewItemInfoItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_item_info_item_top_after_sale_0".equals(tag)) {
          return new ViewItemInfoItemTopAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_after_sale is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/view_item_info_item_top_after_sale_type_footer_0".equals(tag)) {
          return new ViewItemInfoItemTopAfterSaleTypeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_after_sale_type_footer is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_item_info_item_top_age_verification_0".equals(tag)) {
          return new ViewItemInfoItemTopAgeVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_age_verification is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/view_item_info_item_top_before_sale_0".equals(tag)) {
          return new ViewItemInfoItemTopBeforeSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_before_sale is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_item_info_item_top_before_sale_type_footer_0".equals(tag)) {
          return new ViewItemInfoItemTopBeforeSaleTypeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_before_sale_type_footer is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_item_info_item_top_bnpl_banner_0".equals(tag)) {
          return new ViewItemInfoItemTopBnplBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_bnpl_banner is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_item_info_item_top_delivery_date_0".equals(tag)) {
          return new ViewItemInfoItemTopDeliveryDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_delivery_date is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_item_info_item_top_description_0".equals(tag)) {
          return new ViewItemInfoItemTopDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_description is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/view_item_info_item_top_estimated_shipment_0".equals(tag)) {
          return new ViewItemInfoItemTopEstimatedShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_estimated_shipment is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/view_item_info_item_top_images_0".equals(tag)) {
          return new ViewItemInfoItemTopImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_images is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/view_item_info_item_top_message_0".equals(tag)) {
          return new ViewItemInfoItemTopMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_message is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/view_item_info_item_top_on_sale_0".equals(tag)) {
          return new ViewItemInfoItemTopOnSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_on_sale is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_item_info_item_top_on_sale_type_footer_0".equals(tag)) {
          return new ViewItemInfoItemTopOnSaleTypeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_on_sale_type_footer is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/view_item_info_item_top_on_sale_type_in_summary_0".equals(tag)) {
          return new ViewItemInfoItemTopOnSaleTypeInSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_on_sale_type_in_summary is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_item_info_item_top_payment_0".equals(tag)) {
          return new ViewItemInfoItemTopPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_payment is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_item_info_item_top_payment_shipment_0".equals(tag)) {
          return new ViewItemInfoItemTopPaymentShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_payment_shipment is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_item_info_item_top_pre_order_shipment_0".equals(tag)) {
          return new ViewItemInfoItemTopPreOrderShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_pre_order_shipment is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_item_info_item_top_price_and_fav_0".equals(tag)) {
          return new ViewItemInfoItemTopPriceAndFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_price_and_fav is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/view_item_info_item_top_safe_declaration_0".equals(tag)) {
          return new ViewItemInfoItemTopSafeDeclarationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_safe_declaration is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/view_item_info_item_top_shipment_0".equals(tag)) {
          return new ViewItemInfoItemTopShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_shipment is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/view_item_info_item_top_shop_reputation_0".equals(tag)) {
          return new ViewItemInfoItemTopShopReputationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_shop_reputation is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/view_item_info_item_top_title_0".equals(tag)) {
          return new ViewItemInfoItemTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_title is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/view_item_info_item_top_variation_0".equals(tag)) {
          return new ViewItemInfoItemTopVariationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_item_top_variation is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/view_item_info_membership_bottom_sheet_0".equals(tag)) {
          return new ViewItemInfoMembershipBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_membership_bottom_sheet is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/view_item_info_pager_image_0".equals(tag)) {
          return new ViewItemInfoPagerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_pager_image is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/view_item_info_shop_section_0".equals(tag)) {
          return new ViewItemInfoShopSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_info_shop_section is invalid. Received: " + tag);
      }
      // Not reached through getDataBinder: ids 101 to 150 all have cases above.
      default:
        return null;
    }
  }

  /**
   * Fourth block, ids 151 to 200, reached when (id - 1) / 50 is 3; view_message_new at 165 gives
   * 164 / 50 = 3. Most of the cases whose binding class names differ from their layout names sit
   * here: 172, 184, 185 and 193 to 200. Each case still accepts a single tag.
   */
  private final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 151: {
        if ("layout/view_item_sales_period_pane_0".equals(tag)) {
          return new ViewItemSalesPeriodPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_sales_period_pane is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_list_add_favorite_holder_0".equals(tag)) {
          return new ViewListAddFavoriteHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_add_favorite_holder is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_list_favorite_holder_0".equals(tag)) {
          return new ViewListFavoriteHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_favorite_holder is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/view_list_shop_0".equals(tag)) {
          return new ViewListShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_shop is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/view_main_tab_badge_0".equals(tag)) {
          return new ViewMainTabBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_tab_badge is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/view_menu_pane_0".equals(tag)) {
          return new ViewMenuPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_pane is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/view_message_app_notification_0".equals(tag)) {
          return new ViewMessageAppNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_app_notification is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/view_message_item_card_0".equals(tag)) {
          return new ViewMessageItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_item_card is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/view_message_layout_datetime_0".equals(tag)) {
          return new ViewMessageLayoutDatetimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_datetime is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/view_message_layout_item_own_0".equals(tag)) {
          return new ViewMessageLayoutItemOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_item_own is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/view_message_layout_space_0".equals(tag)) {
          return new ViewMessageLayoutSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_space is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/view_message_layout_text_own_0".equals(tag)) {
          return new ViewMessageLayoutTextOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_text_own is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/view_message_layout_text_shop_0".equals(tag)) {
          return new ViewMessageLayoutTextShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_text_shop is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/view_message_layout_text_system_0".equals(tag)) {
          return new ViewMessageLayoutTextSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_layout_text_system is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/view_message_new_0".equals(tag)) {
          return new ViewMessageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_new is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/view_message_room_list_item_0".equals(tag)) {
          return new ViewMessageRoomListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_room_list_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/view_message_send_pane_0".equals(tag)) {
          return new ViewMessageSendPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_send_pane is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/view_message_unread_line_0".equals(tag)) {
          return new ViewMessageUnreadLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_unread_line is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/view_navigate_item_0".equals(tag)) {
          return new ViewNavigateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigate_item is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/view_new_items_no_item_0".equals(tag)) {
          return new ViewNewItemsNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_items_no_item is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/view_news_date_section_0".equals(tag)) {
          return new ViewNewsDateSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_date_section is invalid. Received: " + tag);
      }
      // The tag names view_news_item_auto_distribute_coupon, and the result is
      // ViewNewsItemBriraRaBindingImpl.
      case 172: {
        if ("layout/view_news_item_auto_distribute_coupon_0".equals(tag)) {
          return new ViewNewsItemBriraRaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_auto_distribute_coupon is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/view_news_item_blog_0".equals(tag)) {
          return new ViewNewsItemBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_blog is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/view_news_item_coupon_0".equals(tag)) {
          return new ViewNewsItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_coupon is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/view_news_item_emergency_0".equals(tag)) {
          return new ViewNewsItemEmergencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_emergency is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_news_item_message_0".equals(tag)) {
          return new ViewNewsItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_message is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_news_item_new_item_0".equals(tag)) {
          return new ViewNewsItemNewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_new_item is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_news_item_public_0".equals(tag)) {
          return new ViewNewsItemPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_public is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_news_item_reply_review_0".equals(tag)) {
          return new ViewNewsItemReplyReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_reply_review is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_news_item_restocking_0".equals(tag)) {
          return new ViewNewsItemRestockingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_restocking is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_news_item_review_0".equals(tag)) {
          return new ViewNewsItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_review is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_news_item_sales_start_0".equals(tag)) {
          return new ViewNewsItemSalesStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_sales_start is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_news_item_shipping_0".equals(tag)) {
          return new ViewNewsItemShippingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_shipping is invalid. Received: " + tag);
      }
      // This case and the next pair the shop_push news layouts with
      // ViewNewsItemIxveNorItemBindingImpl and ViewNewsItemIxveNorShopBindingImpl; the "_item" and
      // "_shop" endings of the tags select between them.
      case 184: {
        if ("layout/view_news_item_shop_push_item_0".equals(tag)) {
          return new ViewNewsItemIxveNorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_shop_push_item is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/view_news_item_shop_push_shop_0".equals(tag)) {
          return new ViewNewsItemIxveNorShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_item_shop_push_shop is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/view_news_section_0".equals(tag)) {
          return new ViewNewsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_section is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/view_option_form_optional_item_0".equals(tag)) {
          return new ViewOptionFormOptionalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_form_optional_item is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/view_option_form_required_item_0".equals(tag)) {
          return new ViewOptionFormRequiredItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_form_required_item is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/view_option_select_item_0".equals(tag)) {
          return new ViewOptionSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_select_item is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/view_option_title_0".equals(tag)) {
          return new ViewOptionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_title is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/view_order_history_item_0".equals(tag)) {
          return new ViewOrderHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_history_item is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/view_os_push_settings_0".equals(tag)) {
          return new ViewOsPushSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_os_push_settings is invalid. Received: " + tag);
      }
      // The first of eight pay_ship item cases in this method, each building a ViewBelreNixItem…
      // class from a view_pay_ship_item_… tag. The ninth, view_pay_ship_item_title at 201, is in
      // createBinding201To250.
      case 193: {
        if ("layout/view_pay_ship_item_description_0".equals(tag)) {
          return new ViewBelreNixItemDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_description is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/view_pay_ship_item_pay_card_cell_0".equals(tag)) {
          return new ViewBelreNixItemPayCardCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_pay_card_cell is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/view_pay_ship_item_pay_image_cell_0".equals(tag)) {
          return new ViewBelreNixItemPayImageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_pay_image_cell is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/view_pay_ship_item_pay_method_0".equals(tag)) {
          return new ViewBelreNixItemPayMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_pay_method is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_pay_ship_item_sep_0".equals(tag)) {
          return new ViewBelreNixItemSepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_sep is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/view_pay_ship_item_shipping_area_0".equals(tag)) {
          return new ViewBelreNixItemShippingAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_shipping_area is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_pay_ship_item_shipping_fee_0".equals(tag)) {
          return new ViewBelreNixItemShippingFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_shipping_fee is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/view_pay_ship_item_shipping_method_0".equals(tag)) {
          return new ViewBelreNixItemShippingMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_shipping_method is invalid. Received: " + tag);
      }
      // Not reached through getDataBinder: ids 151 to 200 all have cases above.
      default:
        return null;
    }
  }

  /**
   * Fifth block, ids 201 to 250, reached when (id - 1) / 50 is 4; view_shop_card at 242 gives 241
   * / 50 = 4. It holds the last pay_ship item layout and the block's only landscape pair.
   */
  private final ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 201 lands in this method because 200 / 50 = 4, even though its eight sibling layouts
      // are handled in createBinding151To200.
      case 201: {
        if ("layout/view_pay_ship_item_title_0".equals(tag)) {
          return new ViewBelreNixItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ship_item_title is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_pinned_news_section_0".equals(tag)) {
          return new ViewPinnedNewsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pinned_news_section is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_push_settings_item_0".equals(tag)) {
          return new ViewPushSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_push_settings_item is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_push_settings_title_0".equals(tag)) {
          return new ViewPushSettingsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_push_settings_title is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/view_recommended_items_0".equals(tag)) {
          return new ViewRecommendedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recommended_items is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_recycler_border_line_0".equals(tag)) {
          return new ViewRecyclerBorderLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_border_line is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_recycler_common_text_0".equals(tag)) {
          return new ViewRecyclerCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_common_text is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_recycler_empty_horizontal_0".equals(tag)) {
          return new ViewRecyclerEmptyHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_empty_horizontal is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_recycler_empty_line_0".equals(tag)) {
          return new ViewRecyclerEmptyLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_empty_line is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_recycler_empty_row_0".equals(tag)) {
          return new ViewRecyclerEmptyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_empty_row is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_recycler_empty_vertical_0".equals(tag)) {
          return new ViewRecyclerEmptyVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_empty_vertical is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_recycler_progress_0".equals(tag)) {
          return new ViewRecyclerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_progress is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_recycler_shop_category_0".equals(tag)) {
          return new ViewRecyclerShopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_shop_category is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_recycler_shop_category_pane_0".equals(tag)) {
          return new ViewRecyclerShopCategoryPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_shop_category_pane is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_recycler_short_border_line_0".equals(tag)) {
          return new ViewRecyclerShortBorderLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_short_border_line is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_review_tooltip_0".equals(tag)) {
          return new ViewReviewTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review_tooltip is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_search_autocomp_category_item_0".equals(tag)) {
          return new ViewSearchAutocompCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_autocomp_category_item is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_search_autocomp_history_item_0".equals(tag)) {
          return new ViewSearchAutocompHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_autocomp_history_item is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_search_autocomp_keyword_item_0".equals(tag)) {
          return new ViewSearchAutocompKeywordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_autocomp_keyword_item is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/view_search_autocomp_shop_item_0".equals(tag)) {
          return new ViewSearchAutocompShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_autocomp_shop_item is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/view_search_filtering_footer_0".equals(tag)) {
          return new ViewSearchFilteringFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_footer is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/view_search_filtering_mall_category_0".equals(tag)) {
          return new ViewSearchFilteringMallCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_mall_category is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/view_search_filtering_mall_category_item_0".equals(tag)) {
          return new ViewSearchFilteringMallCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_mall_category_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/view_search_filtering_mall_category_item_all_0".equals(tag)) {
          return new ViewSearchFilteringMallCategoryItemAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_mall_category_item_all is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/view_search_filtering_price_0".equals(tag)) {
          return new ViewSearchFilteringPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_price is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/view_search_filtering_sort_0".equals(tag)) {
          return new ViewSearchFilteringSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_sort is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/view_search_filtering_sort_item_0".equals(tag)) {
          return new ViewSearchFilteringSortItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_sort_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/view_search_filtering_stock_0".equals(tag)) {
          return new ViewSearchFilteringStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_stock is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/view_search_filtering_stock_item_0".equals(tag)) {
          return new ViewSearchFilteringStockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filtering_stock_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_search_result_condition_0".equals(tag)) {
          return new ViewSearchResultConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_condition is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/view_search_result_list_title_0".equals(tag)) {
          return new ViewSearchResultListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_list_title is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/view_search_result_more_0".equals(tag)) {
          return new ViewSearchResultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_more is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/view_search_result_title_0".equals(tag)) {
          return new ViewSearchResultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_title is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/view_search_title_0".equals(tag)) {
          return new ViewSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_title is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/view_search_title_narrow_0".equals(tag)) {
          return new ViewSearchTitleNarrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_title_narrow is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/view_selectable_item_card_0".equals(tag)) {
          return new ViewSelectableItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_item_card is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_shop2_item_0".equals(tag)) {
          return new ViewShop2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop2_item is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/view_shop2_item_content_0".equals(tag)) {
          return new ViewShop2ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop2_item_content is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_shop_2_top_content_0".equals(tag)) {
          return new ViewShop2TopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_2_top_content is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_shop_blog_article_content_0".equals(tag)) {
          return new ViewShopBlogArticleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_blog_article_content is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_shop_blog_articles_0".equals(tag)) {
          return new ViewShopBlogArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_blog_articles is invalid. Received: " + tag);
      }
      // The plain tag builds ViewShopCardBindingImpl and the "layout-land/" tag builds
      // ViewShopCardBindingLandImpl. Both tags are also keys in LayoutTagLookup, and both map to
      // R.layout.view_shop_card.
      case 242: {
        if ("layout/view_shop_card_0".equals(tag)) {
          return new ViewShopCardBindingImpl(component, view);
        }
        if ("layout-land/view_shop_card_0".equals(tag)) {
          return new ViewShopCardBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_card is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/view_shop_follow_button_0".equals(tag)) {
          return new ViewShopFollowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_follow_button is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_shop_info_review_0".equals(tag)) {
          return new ViewShopInfoReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_info_review is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/view_shop_info_review_row_0".equals(tag)) {
          return new ViewShopInfoReviewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_info_review_row is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_shop_introduction_0".equals(tag)) {
          return new ViewShopIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_introduction is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_shop_items_0".equals(tag)) {
          return new ViewShopItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_items is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/view_shop_list_item_content_0".equals(tag)) {
          return new ViewShopListItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_list_item_content is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/view_shop_menu_pane_0".equals(tag)) {
          return new ViewShopMenuPaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_menu_pane is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/view_shop_pinned_blog_0".equals(tag)) {
          return new ViewShopPinnedBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_pinned_blog is invalid. Received: " + tag);
      }
      // Not reached through getDataBinder: ids 201 to 250 all have cases above.
      default:
        return null;
    }
  }

  /**
   * Last block. (id - 1) / 50 = 5 spans 251 to 300 arithmetically, but layoutIds holds nothing
   * above 265, so the switch has fifteen cases; view_sold_out at 256 gives 255 / 50 = 5.
   */
  private final ViewDataBinding createBinding251To265(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 251: {
        if ("layout/view_shop_review_result_error_0".equals(tag)) {
          return new ViewShopReviewResultErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_review_result_error is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/view_shop_review_result_item_0".equals(tag)) {
          return new ViewShopReviewResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_review_result_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/view_shop_review_result_no_item_0".equals(tag)) {
          return new ViewShopReviewResultNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_review_result_no_item is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/view_shop_review_row_0".equals(tag)) {
          return new ViewShopReviewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_review_row is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/view_shop_unable_to_business_0".equals(tag)) {
          return new ViewShopUnableToBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shop_unable_to_business is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/view_sold_out_0".equals(tag)) {
          return new ViewSoldOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sold_out is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/view_square_item_image_0".equals(tag)) {
          return new ViewSquareItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_square_item_image is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_square_round_item_image_0".equals(tag)) {
          return new ViewSquareRoundItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_square_round_item_image is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/view_square_round_item_images_0".equals(tag)) {
          return new ViewSquareRoundItemImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_square_round_item_images is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_title_pane_0".equals(tag)) {
          return new ViewTitlePaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_pane is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/view_toolbar_contents_0".equals(tag)) {
          return new ViewToolbarContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_contents is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/view_toolbar_shadow_0".equals(tag)) {
          return new ViewToolbarShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_shadow is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_toolbar_shop_button_0".equals(tag)) {
          return new ViewToolbarShopButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_shop_button is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_top_shadow_0".equals(tag)) {
          return new ViewTopShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_shadow is invalid. Received: " + tag);
      }
      // The highest local id in the table. Its tag must be "layout/view_variation_item_0" exactly.
      case 265: {
        if ("layout/view_variation_item_0".equals(tag)) {
          return new ViewVariationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_variation_item is invalid. Received: " + tag);
      }
      // Values 266 to 300 would also compute group 5, but no entry in layoutIds produces them, so
      // getDataBinder does not reach this default.
      default:
        return null;
    }
  }

  /**
   * Returns the binding for one inflated root view, or null when layoutId is not in layoutIds. For
   * a known layout, a null tag raises RuntimeException and a tag that none of that layout's
   * variants accepts raises IllegalArgumentException. So a null result means only "unknown
   * layout", never "bad view". Each successful call constructs a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray, which skips the whole block and ends
    // at the final null. For R.layout.view_shop_card the lookup gives 242 and the dispatch
    // continues.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is used, so the view passed in must be the top of the inflated
      // layout, the view that carries the "layout/…_0" string.
      final Object tag = view.getTag();
      // Checked before dispatch so the range methods can compare strings without guarding for
      // null. A view inflated without a tag fails here with this message, never with a tag
      // mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are split into blocks of 50, each handled by its own method.
      int group = (localizedLayoutId - 1) / 50;
      // Ids 1 to 50; for example fragment_item_info_3 at 37 gives 36 / 50 = 0.
      if (group == 0) {
        return createBinding1To50(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100; for example fragment_webview at 60 gives 59 / 50 = 1.
      if (group == 1) {
        return createBinding51To100(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150; for example view_item_history_no_item at 119 gives 118 / 50 = 2.
      if (group == 2) {
        return createBinding101To150(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 200; for example view_pay_ship_item_pay_method at 196 gives 195 / 50 = 3.
      if (group == 3) {
        return createBinding151To200(component, view, localizedLayoutId, tag);
      }
      if (group == 4) {
        // Ids 201 to 250; for example view_shop_card at 242 gives 241 / 50 = 4.
        return createBinding201To250(component, view, localizedLayoutId, tag);
      }
      if (group == 5) {
        // Ids 251 to 265; for example view_variation_item at 265 gives 264 / 50 = 5, the largest
        // group any table value produces.
        return createBinding251To265(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in layoutIds. A known id always returns from one of the
    // six branches above or throws, since every table value falls in groups 0 to 5.
    return null;
  }

  /**
   * The overload for a layout whose root is several views. It returns null on every path, so no
   * multi-view binding is ever produced here. Its only other effect is a RuntimeException when the
   * layout is in layoutIds and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the table is consulted, so no tag check takes place for
    // such input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether the layout is unknown or known with a tagged first view, the result is null.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, or 0 for null and unknown tags. Both
   * variants of a layout, for example "layout/view_shop_card_0" and
   * "layout-land/view_shop_card_0", give R.layout.view_shop_card. Feeding that id to getDataBinder
   * then lets the tag alone pick the portrait or landscape binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answered before LayoutTagLookup is touched, so a null tag never triggers building that
    // table. The same 0 is returned as for a tag not found in it.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup.layoutTags runs that class's static initializer, as Java
    // initializes a class on first use. The 270-entry map is therefore built on the first call
    // here, not when this mapper class loads.
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // The map holds boxed Integer values; a missing key gives null, which is turned into 0 rather
    // than unboxed, where unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Every id yields null; this mapper keeps no table from local binding-variable ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list on each call, holding a fresh instance of two other DataBinderMapperImpl
   * classes: the one in androidx.databinding.library.baseAdapters and the one in this package's
   * util.eventbus subpackage. The list's initial capacity of 2 matches the two entries added, in
   * that fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.thebase.base.util.eventbus.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map, kept in its own nested class so the map is built only when
   * getLayoutId first needs it. getDataBinder does not use it.
   */
  private static class LayoutTagLookup {
    /**
     * 270 entries go in below: one per layout plus a second key for each of the five layouts with
     * a landscape variant (265 + 5). HashMap rounds the requested capacity of 270 up to a 512-slot
     * table with a resize threshold of 0.75 × 512 = 384, so filling it never forces a resize.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(270);

    static {
      // Keys are the full tag strings, so each must match, character for character, the literal
      // the range methods compare against. A key here that no case accepts would give getLayoutId
      // an id whose binding then fails with IllegalArgumentException.
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_message_0", R.layout.activity_message);
      layoutTags.put("layout/activity_message_room_list_0", R.layout.activity_message_room_list);
      layoutTags.put("layout/activity_shop_category_0", R.layout.activity_shop_category);
      layoutTags.put("layout/activity_shop_review_view_0", R.layout.activity_shop_review_view);
      layoutTags.put("layout/activity_uri_image_preview_0", R.layout.activity_uri_image_preview);
      layoutTags.put("layout/activity_url_image_preview_0", R.layout.activity_url_image_preview);
      layoutTags.put("layout/btn_sns_icon_0", R.layout.btn_sns_icon);
      layoutTags.put("layout/dfragment_preferences_0", R.layout.dfragment_preferences);
      layoutTags.put("layout/dfragment_push_0", R.layout.dfragment_push);
      layoutTags.put("layout/dialog_age_verification_0", R.layout.dialog_age_verification);
      layoutTags.put("layout/dialog_favorite_folder_input_name_0", R.layout.dialog_favorite_folder_input_name);
      layoutTags.put("layout/dialog_fragment_favorite_folder_select_0", R.layout.dialog_fragment_favorite_folder_select);
      layoutTags.put("layout/dialog_report_subjects_0", R.layout.dialog_report_subjects);
      layoutTags.put("layout/dialog_select_image_source_0", R.layout.dialog_select_image_source);
      layoutTags.put("layout/dialog_variation_option_0", R.layout.dialog_variation_option);
      layoutTags.put("layout/dview_preference_item_0", R.layout.dview_preference_item);
      layoutTags.put("layout/dview_preference_title_0", R.layout.dview_preference_title);
      layoutTags.put("layout/dview_push_params_0", R.layout.dview_push_params);
      layoutTags.put("layout/fragment_app_about_0", R.layout.fragment_app_about);
      layoutTags.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      layoutTags.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      layoutTags.put("layout/fragment_favorite_folder_item_0", R.layout.fragment_favorite_folder_item);
      layoutTags.put("layout/fragment_favorite_folder_list_0", R.layout.fragment_favorite_folder_list);
      layoutTags.put("layout/fragment_favorite_folder_no_item_0", R.layout.fragment_favorite_folder_no_item);
      // The first of five layouts with two keys. Both the landscape and the plain tag map to
      // R.layout.fragment_favorite_no_item, because the layout id alone does not record the
      // variant.
      layoutTags.put("layout-land/fragment_favorite_no_item_0", R.layout.fragment_favorite_no_item);
      layoutTags.put("layout/fragment_favorite_no_item_0", R.layout.fragment_favorite_no_item);
      layoutTags.put("layout/fragment_favorite_no_item_in_folder_0", R.layout.fragment_favorite_no_item_in_folder);
      layoutTags.put("layout/fragment_feature_0", R.layout.fragment_feature);
      layoutTags.put("layout/fragment_follow_list_0", R.layout.fragment_follow_list);
      // The landscape and plain tags of fragment_follow_no_item resolve to one id; case 30 later
      // tells them apart again from the view's tag.
      layoutTags.put("layout-land/fragment_follow_no_item_0", R.layout.fragment_follow_no_item);
      layoutTags.put("layout/fragment_follow_no_item_0", R.layout.fragment_follow_no_item);
      layoutTags.put("layout/fragment_help_inquiry_0", R.layout.fragment_help_inquiry);
      layoutTags.put("layout/fragment_history_detail_0", R.layout.fragment_history_detail);
      layoutTags.put("layout/fragment_image_view_pager_0", R.layout.fragment_image_view_pager);
      layoutTags.put("layout/fragment_inquiry_0", R.layout.fragment_inquiry);
      layoutTags.put("layout/fragment_item_history_0", R.layout.fragment_item_history);
      layoutTags.put("layout/fragment_item_images_0", R.layout.fragment_item_images);
      layoutTags.put("layout/fragment_item_info_3_0", R.layout.fragment_item_info_3);
      layoutTags.put("layout/fragment_item_report_0", R.layout.fragment_item_report);
      layoutTags.put("layout/fragment_new_items_list_0", R.layout.fragment_new_items_list);
      // The same two-key pattern for fragment_order_history. The map ignores the order in which
      // the keys are put, so the landscape key coming first has no effect on lookups.
      layoutTags.put("layout-land/fragment_order_history_0", R.layout.fragment_order_history);
      layoutTags.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      // The key and value both use the layout name fragment_pay_ship; the binding class that case
      // 41 builds for this tag is FragmentBelreNixBindingImpl.
      layoutTags.put("layout/fragment_pay_ship_0", R.layout.fragment_pay_ship);
      layoutTags.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      layoutTags.put("layout/fragment_push_settings_0", R.layout.fragment_push_settings);
      layoutTags.put("layout/fragment_recommended_item_list_0", R.layout.fragment_recommended_item_list);
      layoutTags.put("layout/fragment_recommended_shop_list_0", R.layout.fragment_recommended_shop_list);
      layoutTags.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutTags.put("layout/fragment_search_filtering_0", R.layout.fragment_search_filtering);
      layoutTags.put("layout/fragment_search_filtering_mall_category_0", R.layout.fragment_search_filtering_mall_category);
      layoutTags.put("layout/fragment_search_filtering_sort_0", R.layout.fragment_search_filtering_sort);
      layoutTags.put("layout/fragment_search_filtering_stock_0", R.layout.fragment_search_filtering_stock);
      layoutTags.put("layout/fragment_search_result_items_0", R.layout.fragment_search_result_items);
      layoutTags.put("layout/fragment_search_result_shops_0", R.layout.fragment_search_result_shops);
      layoutTags.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutTags.put("layout/fragment_shop_2_0", R.layout.fragment_shop_2);
      layoutTags.put("layout/fragment_shop_category_0", R.layout.fragment_shop_category);
      // fragment_shop_push is looked up under its layout name; the binding built for it in case 56
      // is FragmentIxveNorBindingImpl.
      layoutTags.put("layout/fragment_shop_push_0", R.layout.fragment_shop_push);
      layoutTags.put("layout/fragment_shop_report_0", R.layout.fragment_shop_report);
      layoutTags.put("layout/fragment_shop_review_result_0", R.layout.fragment_shop_review_result);
      layoutTags.put("layout/fragment_tokusho_0", R.layout.fragment_tokusho);
      layoutTags.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutTags.put("layout/layout_login_0", R.layout.layout_login);
      layoutTags.put("layout/related_search_word_0", R.layout.related_search_word);
      layoutTags.put("layout/related_search_word_header_0", R.layout.related_search_word_header);
      layoutTags.put("layout/related_search_word_list_0", R.layout.related_search_word_list);
      layoutTags.put("layout/toolbar_shadow_0", R.layout.toolbar_shadow);
      // These three trend_keyword keys correspond to the GarviVio binding classes constructed in
      // cases 66 to 68.
      layoutTags.put("layout/trend_keyword_0", R.layout.trend_keyword);
      layoutTags.put("layout/trend_keyword_header_0", R.layout.trend_keyword_header);
      layoutTags.put("layout/trend_keyword_list_0", R.layout.trend_keyword_list);
      layoutTags.put("layout/view_add_favorite_folder_card_0", R.layout.view_add_favorite_folder_card);
      layoutTags.put("layout/view_ads_0", R.layout.view_ads);
      layoutTags.put("layout/view_badge_0", R.layout.view_badge);
      layoutTags.put("layout/view_bottom_shadow_0", R.layout.view_bottom_shadow);
      layoutTags.put("layout/view_condition_price_item_0", R.layout.view_condition_price_item);
      layoutTags.put("layout/view_coupon_list_base_item_0", R.layout.view_coupon_list_base_item);
      layoutTags.put("layout/view_coupon_list_shop_item_0", R.layout.view_coupon_list_shop_item);
      layoutTags.put("layout/view_fav_button_0", R.layout.view_fav_button);
      layoutTags.put("layout/view_fav_button_ellipse_0", R.layout.view_fav_button_ellipse);
      layoutTags.put("layout/view_fav_button_mini_0", R.layout.view_fav_button_mini);
      layoutTags.put("layout/view_favorite_folder_card_0", R.layout.view_favorite_folder_card);
      layoutTags.put("layout/view_favorite_folder_space_0", R.layout.view_favorite_folder_space);
      layoutTags.put("layout/view_favorite_folder_title_0", R.layout.view_favorite_folder_title);
      layoutTags.put("layout/view_feature_header_0", R.layout.view_feature_header);
      layoutTags.put("layout/view_follow_button_0", R.layout.view_follow_button);
      layoutTags.put("layout/view_follow_button_mini_0", R.layout.view_follow_button_mini);
      layoutTags.put("layout/view_follow_button_toolbar_0", R.layout.view_follow_button_toolbar);
      layoutTags.put("layout/view_help_inquiry_header_0", R.layout.view_help_inquiry_header);
      layoutTags.put("layout/view_help_inquiry_row_0", R.layout.view_help_inquiry_row);
      layoutTags.put("layout/view_history_detail_billing_0", R.layout.view_history_detail_billing);
      layoutTags.put("layout/view_history_detail_contact_0", R.layout.view_history_detail_contact);
      layoutTags.put("layout/view_history_detail_delivery_date_0", R.layout.view_history_detail_delivery_date);
      layoutTags.put("layout/view_history_detail_dispatched_log_item_0", R.layout.view_history_detail_dispatched_log_item);
      layoutTags.put("layout/view_history_detail_dispatched_logs_0", R.layout.view_history_detail_dispatched_logs);
      layoutTags.put("layout/view_history_detail_items_0", R.layout.view_history_detail_items);
      layoutTags.put("layout/view_history_detail_items_item_0", R.layout.view_history_detail_items_item);
      layoutTags.put("layout/view_history_detail_items_item_option_0", R.layout.view_history_detail_items_item_option);
      layoutTags.put("layout/view_history_detail_long_time_in_arrears_0", R.layout.view_history_detail_long_time_in_arrears);
      layoutTags.put("layout/view_history_detail_pay_0", R.layout.view_history_detail_pay);
      layoutTags.put("layout/view_history_detail_pay_message_0", R.layout.view_history_detail_pay_message);
      layoutTags.put("layout/view_history_detail_pay_sub_title_0", R.layout.view_history_detail_pay_sub_title);
      layoutTags.put("layout/view_history_detail_pay_title_0", R.layout.view_history_detail_pay_title);
      layoutTags.put("layout/view_history_detail_push_settings_0", R.layout.view_history_detail_push_settings);
      layoutTags.put("layout/view_history_detail_receiver_0", R.layout.view_history_detail_receiver);
      layoutTags.put("layout/view_history_detail_remarks_0", R.layout.view_history_detail_remarks);
      layoutTags.put("layout/view_history_detail_review_0", R.layout.view_history_detail_review);
      layoutTags.put("layout/view_history_detail_status_0", R.layout.view_history_detail_status);
      layoutTags.put("layout/view_history_detail_text_set_0", R.layout.view_history_detail_text_set);
      layoutTags.put("layout/view_history_item_image_0", R.layout.view_history_item_image);
      layoutTags.put("layout/view_inquiry_item_content_0", R.layout.view_inquiry_item_content);
      layoutTags.put("layout/view_inquiry_item_header_base_0", R.layout.view_inquiry_item_header_base);
      layoutTags.put("layout/view_inquiry_item_header_shop_0", R.layout.view_inquiry_item_header_shop);
      layoutTags.put("layout/view_inquiry_item_section_title_0", R.layout.view_inquiry_item_section_title);
      layoutTags.put("layout/view_inquiry_item_send_button_0", R.layout.view_inquiry_item_send_button);
      layoutTags.put("layout/view_inquiry_item_shop_info_0", R.layout.view_inquiry_item_shop_info);
      layoutTags.put("layout/view_inquiry_item_ticket_info_0", R.layout.view_inquiry_item_ticket_info);
      layoutTags.put("layout/view_inquiry_item_user_info_0", R.layout.view_inquiry_item_user_info);
      layoutTags.put("layout/view_item_card_0", R.layout.view_item_card);
      layoutTags.put("layout/view_item_card_image_0", R.layout.view_item_card_image);
      layoutTags.put("layout/view_item_history_list_item_0", R.layout.view_item_history_list_item);
      // Here the plain key is put before the landscape key, the opposite of the fragment pairs
      // above; as with any HashMap, the order of insertion does not affect the result.
      layoutTags.put("layout/view_item_history_no_item_0", R.layout.view_item_history_no_item);
      layoutTags.put("layout-land/view_item_history_no_item_0", R.layout.view_item_history_no_item);
      layoutTags.put("layout/view_item_image_grid_item_0", R.layout.view_item_image_grid_item);
      layoutTags.put("layout/view_item_image_list_item_0", R.layout.view_item_image_list_item);
      layoutTags.put("layout/view_item_info_footer_0", R.layout.view_item_info_footer);
      layoutTags.put("layout/view_item_info_item_pre_order_0", R.layout.view_item_info_item_pre_order);
      layoutTags.put("layout/view_item_info_item_top_0", R.layout.view_item_info_item_top);
      layoutTags.put("layout/view_item_info_item_top_after_sale_0", R.layout.view_item_info_item_top_after_sale);
      layoutTags.put("layout/view_item_info_item_top_after_sale_type_footer_0", R.layout.view_item_info_item_top_after_sale_type_footer);
      layoutTags.put("layout/view_item_info_item_top_age_verification_0", R.layout.view_item_info_item_top_age_verification);
      layoutTags.put("layout/view_item_info_item_top_before_sale_0", R.layout.view_item_info_item_top_before_sale);
      layoutTags.put("layout/view_item_info_item_top_before_sale_type_footer_0", R.layout.view_item_info_item_top_before_sale_type_footer);
      layoutTags.put("layout/view_item_info_item_top_bnpl_banner_0", R.layout.view_item_info_item_top_bnpl_banner);
      layoutTags.put("layout/view_item_info_item_top_delivery_date_0", R.layout.view_item_info_item_top_delivery_date);
      layoutTags.put("layout/view_item_info_item_top_description_0", R.layout.view_item_info_item_top_description);
      layoutTags.put("layout/view_item_info_item_top_estimated_shipment_0", R.layout.view_item_info_item_top_estimated_shipment);
      layoutTags.put("layout/view_item_info_item_top_images_0", R.layout.view_item_info_item_top_images);
      layoutTags.put("layout/view_item_info_item_top_message_0", R.layout.view_item_info_item_top_message);
      layoutTags.put("layout/view_item_info_item_top_on_sale_0", R.layout.view_item_info_item_top_on_sale);
      layoutTags.put("layout/view_item_info_item_top_on_sale_type_footer_0", R.layout.view_item_info_item_top_on_sale_type_footer);
      layoutTags.put("layout/view_item_info_item_top_on_sale_type_in_summary_0", R.layout.view_item_info_item_top_on_sale_type_in_summary);
      layoutTags.put("layout/view_item_info_item_top_payment_0", R.layout.view_item_info_item_top_payment);
      layoutTags.put("layout/view_item_info_item_top_payment_shipment_0", R.layout.view_item_info_item_top_payment_shipment);
      layoutTags.put("layout/view_item_info_item_top_pre_order_shipment_0", R.layout.view_item_info_item_top_pre_order_shipment);
      layoutTags.put("layout/view_item_info_item_top_price_and_fav_0", R.layout.view_item_info_item_top_price_and_fav);
      layoutTags.put("layout/view_item_info_item_top_safe_declaration_0", R.layout.view_item_info_item_top_safe_declaration);
      layoutTags.put("layout/view_item_info_item_top_shipment_0", R.layout.view_item_info_item_top_shipment);
      layoutTags.put("layout/view_item_info_item_top_shop_reputation_0", R.layout.view_item_info_item_top_shop_reputation);
      layoutTags.put("layout/view_item_info_item_top_title_0", R.layout.view_item_info_item_top_title);
      layoutTags.put("layout/view_item_info_item_top_variation_0", R.layout.view_item_info_item_top_variation);
      layoutTags.put("layout/view_item_info_membership_bottom_sheet_0", R.layout.view_item_info_membership_bottom_sheet);
      layoutTags.put("layout/view_item_info_pager_image_0", R.layout.view_item_info_pager_image);
      layoutTags.put("layout/view_item_info_shop_section_0", R.layout.view_item_info_shop_section);
      layoutTags.put("layout/view_item_sales_period_pane_0", R.layout.view_item_sales_period_pane);
      layoutTags.put("layout/view_list_add_favorite_holder_0", R.layout.view_list_add_favorite_holder);
      layoutTags.put("layout/view_list_favorite_holder_0", R.layout.view_list_favorite_holder);
      layoutTags.put("layout/view_list_shop_0", R.layout.view_list_shop);
      layoutTags.put("layout/view_main_tab_badge_0", R.layout.view_main_tab_badge);
      layoutTags.put("layout/view_menu_pane_0", R.layout.view_menu_pane);
      layoutTags.put("layout/view_message_app_notification_0", R.layout.view_message_app_notification);
      layoutTags.put("layout/view_message_item_card_0", R.layout.view_message_item_card);
      layoutTags.put("layout/view_message_layout_datetime_0", R.layout.view_message_layout_datetime);
      layoutTags.put("layout/view_message_layout_item_own_0", R.layout.view_message_layout_item_own);
      layoutTags.put("layout/view_message_layout_space_0", R.layout.view_message_layout_space);
      layoutTags.put("layout/view_message_layout_text_own_0", R.layout.view_message_layout_text_own);
      layoutTags.put("layout/view_message_layout_text_shop_0", R.layout.view_message_layout_text_shop);
      layoutTags.put("layout/view_message_layout_text_system_0", R.layout.view_message_layout_text_system);
      layoutTags.put("layout/view_message_new_0", R.layout.view_message_new);
      layoutTags.put("layout/view_message_room_list_item_0", R.layout.view_message_room_list_item);
      layoutTags.put("layout/view_message_send_pane_0", R.layout.view_message_send_pane);
      layoutTags.put("layout/view_message_unread_line_0", R.layout.view_message_unread_line);
      layoutTags.put("layout/view_navigate_item_0", R.layout.view_navigate_item);
      layoutTags.put("layout/view_new_items_no_item_0", R.layout.view_new_items_no_item);
      layoutTags.put("layout/view_news_date_section_0", R.layout.view_news_date_section);
      // Keyed by view_news_item_auto_distribute_coupon, whose binding is
      // ViewNewsItemBriraRaBindingImpl in case 172.
      layoutTags.put("layout/view_news_item_auto_distribute_coupon_0", R.layout.view_news_item_auto_distribute_coupon);
      layoutTags.put("layout/view_news_item_blog_0", R.layout.view_news_item_blog);
      layoutTags.put("layout/view_news_item_coupon_0", R.layout.view_news_item_coupon);
      layoutTags.put("layout/view_news_item_emergency_0", R.layout.view_news_item_emergency);
      layoutTags.put("layout/view_news_item_message_0", R.layout.view_news_item_message);
      layoutTags.put("layout/view_news_item_new_item_0", R.layout.view_news_item_new_item);
      layoutTags.put("layout/view_news_item_public_0", R.layout.view_news_item_public);
      layoutTags.put("layout/view_news_item_reply_review_0", R.layout.view_news_item_reply_review);
      layoutTags.put("layout/view_news_item_restocking_0", R.layout.view_news_item_restocking);
      layoutTags.put("layout/view_news_item_review_0", R.layout.view_news_item_review);
      layoutTags.put("layout/view_news_item_sales_start_0", R.layout.view_news_item_sales_start);
      layoutTags.put("layout/view_news_item_shipping_0", R.layout.view_news_item_shipping);
      // The two shop_push news keys correspond to the ViewNewsItemIxveNor… classes built in cases
      // 184 and 185.
      layoutTags.put("layout/view_news_item_shop_push_item_0", R.layout.view_news_item_shop_push_item);
      layoutTags.put("layout/view_news_item_shop_push_shop_0", R.layout.view_news_item_shop_push_shop);
      layoutTags.put("layout/view_news_section_0", R.layout.view_news_section);
      layoutTags.put("layout/view_option_form_optional_item_0", R.layout.view_option_form_optional_item);
      layoutTags.put("layout/view_option_form_required_item_0", R.layout.view_option_form_required_item);
      layoutTags.put("layout/view_option_select_item_0", R.layout.view_option_select_item);
      layoutTags.put("layout/view_option_title_0", R.layout.view_option_title);
      layoutTags.put("layout/view_order_history_item_0", R.layout.view_order_history_item);
      layoutTags.put("layout/view_os_push_settings_0", R.layout.view_os_push_settings);
      // The nine view_pay_ship_item_… keys through view_pay_ship_item_title correspond to the
      // ViewBelreNixItem… bindings in cases 193 to 201.
      layoutTags.put("layout/view_pay_ship_item_description_0", R.layout.view_pay_ship_item_description);
      layoutTags.put("layout/view_pay_ship_item_pay_card_cell_0", R.layout.view_pay_ship_item_pay_card_cell);
      layoutTags.put("layout/view_pay_ship_item_pay_image_cell_0", R.layout.view_pay_ship_item_pay_image_cell);
      layoutTags.put("layout/view_pay_ship_item_pay_method_0", R.layout.view_pay_ship_item_pay_method);
      layoutTags.put("layout/view_pay_ship_item_sep_0", R.layout.view_pay_ship_item_sep);
      layoutTags.put("layout/view_pay_ship_item_shipping_area_0", R.layout.view_pay_ship_item_shipping_area);
      layoutTags.put("layout/view_pay_ship_item_shipping_fee_0", R.layout.view_pay_ship_item_shipping_fee);
      layoutTags.put("layout/view_pay_ship_item_shipping_method_0", R.layout.view_pay_ship_item_shipping_method);
      layoutTags.put("layout/view_pay_ship_item_title_0", R.layout.view_pay_ship_item_title);
      layoutTags.put("layout/view_pinned_news_section_0", R.layout.view_pinned_news_section);
      layoutTags.put("layout/view_push_settings_item_0", R.layout.view_push_settings_item);
      layoutTags.put("layout/view_push_settings_title_0", R.layout.view_push_settings_title);
      layoutTags.put("layout/view_recommended_items_0", R.layout.view_recommended_items);
      layoutTags.put("layout/view_recycler_border_line_0", R.layout.view_recycler_border_line);
      layoutTags.put("layout/view_recycler_common_text_0", R.layout.view_recycler_common_text);
      layoutTags.put("layout/view_recycler_empty_horizontal_0", R.layout.view_recycler_empty_horizontal);
      layoutTags.put("layout/view_recycler_empty_line_0", R.layout.view_recycler_empty_line);
      layoutTags.put("layout/view_recycler_empty_row_0", R.layout.view_recycler_empty_row);
      layoutTags.put("layout/view_recycler_empty_vertical_0", R.layout.view_recycler_empty_vertical);
      layoutTags.put("layout/view_recycler_progress_0", R.layout.view_recycler_progress);
      layoutTags.put("layout/view_recycler_shop_category_0", R.layout.view_recycler_shop_category);
      layoutTags.put("layout/view_recycler_shop_category_pane_0", R.layout.view_recycler_shop_category_pane);
      layoutTags.put("layout/view_recycler_short_border_line_0", R.layout.view_recycler_short_border_line);
      layoutTags.put("layout/view_review_tooltip_0", R.layout.view_review_tooltip);
      layoutTags.put("layout/view_search_autocomp_category_item_0", R.layout.view_search_autocomp_category_item);
      layoutTags.put("layout/view_search_autocomp_history_item_0", R.layout.view_search_autocomp_history_item);
      layoutTags.put("layout/view_search_autocomp_keyword_item_0", R.layout.view_search_autocomp_keyword_item);
      layoutTags.put("layout/view_search_autocomp_shop_item_0", R.layout.view_search_autocomp_shop_item);
      layoutTags.put("layout/view_search_filtering_footer_0", R.layout.view_search_filtering_footer);
      layoutTags.put("layout/view_search_filtering_mall_category_0", R.layout.view_search_filtering_mall_category);
      layoutTags.put("layout/view_search_filtering_mall_category_item_0", R.layout.view_search_filtering_mall_category_item);
      layoutTags.put("layout/view_search_filtering_mall_category_item_all_0", R.layout.view_search_filtering_mall_category_item_all);
      layoutTags.put("layout/view_search_filtering_price_0", R.layout.view_search_filtering_price);
      layoutTags.put("layout/view_search_filtering_sort_0", R.layout.view_search_filtering_sort);
      layoutTags.put("layout/view_search_filtering_sort_item_0", R.layout.view_search_filtering_sort_item);
      layoutTags.put("layout/view_search_filtering_stock_0", R.layout.view_search_filtering_stock);
      layoutTags.put("layout/view_search_filtering_stock_item_0", R.layout.view_search_filtering_stock_item);
      layoutTags.put("layout/view_search_result_condition_0", R.layout.view_search_result_condition);
      layoutTags.put("layout/view_search_result_list_title_0", R.layout.view_search_result_list_title);
      layoutTags.put("layout/view_search_result_more_0", R.layout.view_search_result_more);
      layoutTags.put("layout/view_search_result_title_0", R.layout.view_search_result_title);
      layoutTags.put("layout/view_search_title_0", R.layout.view_search_title);
      layoutTags.put("layout/view_search_title_narrow_0", R.layout.view_search_title_narrow);
      layoutTags.put("layout/view_selectable_item_card_0", R.layout.view_selectable_item_card);
      layoutTags.put("layout/view_shop2_item_0", R.layout.view_shop2_item);
      layoutTags.put("layout/view_shop2_item_content_0", R.layout.view_shop2_item_content);
      // The key keeps the underscore before the digit, unlike view_shop2_item above, and must stay
      // identical to the literal in case 239.
      layoutTags.put("layout/view_shop_2_top_content_0", R.layout.view_shop_2_top_content);
      layoutTags.put("layout/view_shop_blog_article_content_0", R.layout.view_shop_blog_article_content);
      layoutTags.put("layout/view_shop_blog_articles_0", R.layout.view_shop_blog_articles);
      layoutTags.put("layout/view_shop_card_0", R.layout.view_shop_card);
      // The last of the five landscape keys, again mapping to the same id as the plain
      // view_shop_card key just above.
      layoutTags.put("layout-land/view_shop_card_0", R.layout.view_shop_card);
      layoutTags.put("layout/view_shop_follow_button_0", R.layout.view_shop_follow_button);
      layoutTags.put("layout/view_shop_info_review_0", R.layout.view_shop_info_review);
      layoutTags.put("layout/view_shop_info_review_row_0", R.layout.view_shop_info_review_row);
      layoutTags.put("layout/view_shop_introduction_0", R.layout.view_shop_introduction);
      layoutTags.put("layout/view_shop_items_0", R.layout.view_shop_items);
      layoutTags.put("layout/view_shop_list_item_content_0", R.layout.view_shop_list_item_content);
      layoutTags.put("layout/view_shop_menu_pane_0", R.layout.view_shop_menu_pane);
      layoutTags.put("layout/view_shop_pinned_blog_0", R.layout.view_shop_pinned_blog);
      layoutTags.put("layout/view_shop_review_result_error_0", R.layout.view_shop_review_result_error);
      layoutTags.put("layout/view_shop_review_result_item_0", R.layout.view_shop_review_result_item);
      layoutTags.put("layout/view_shop_review_result_no_item_0", R.layout.view_shop_review_result_no_item);
      layoutTags.put("layout/view_shop_review_row_0", R.layout.view_shop_review_row);
      layoutTags.put("layout/view_shop_unable_to_business_0", R.layout.view_shop_unable_to_business);
      layoutTags.put("layout/view_sold_out_0", R.layout.view_sold_out);
      layoutTags.put("layout/view_square_item_image_0", R.layout.view_square_item_image);
      layoutTags.put("layout/view_square_round_item_image_0", R.layout.view_square_round_item_image);
      layoutTags.put("layout/view_square_round_item_images_0", R.layout.view_square_round_item_images);
      layoutTags.put("layout/view_title_pane_0", R.layout.view_title_pane);
      layoutTags.put("layout/view_toolbar_contents_0", R.layout.view_toolbar_contents);
      layoutTags.put("layout/view_toolbar_shadow_0", R.layout.view_toolbar_shadow);
      layoutTags.put("layout/view_toolbar_shop_button_0", R.layout.view_toolbar_shop_button);
      layoutTags.put("layout/view_top_shadow_0", R.layout.view_top_shadow);
      // Final entry, bringing the map to its 270 keys. The matching local id 265 in layoutIds is
      // the last case in createBinding251To265.
      layoutTags.put("layout/view_variation_item_0", R.layout.view_variation_item);
    }
  }
}
