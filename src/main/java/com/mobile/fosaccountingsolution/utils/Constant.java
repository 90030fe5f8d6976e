/*
 * Shared string values used as request keys, a page size, operation names and flag texts. Every
 * field is public static but not final, so any code can reassign one and all later readers see the
 * new value. Because they are not compile-time constants, callers read them at run time rather
 * than having them inlined.
 */
package com.mobile.fosaccountingsolution.utils;

public class Constant
{
    // =================================================== for API ===========================================
    public static String SOURCE = "ANDROID";
    public static String RETAILER_ID = "retailerid";
    /**
     * ITEM_ID and ITEM hold the same text, so either one yields the same key.
     */
    public static String ITEM_ID = "itemid";
    public static String ITEM = "itemid";
    /**
     * The page size is kept as the string "2000", in the same form as the string paging fields the
     * response classes carry.
     */
    public static String PAGESIZE = "2000";
    public static String ALL= "ALL";
    public static String LIST= "LIST";

    public static String OPERATION_TYPE_TODAY_COLLECTION= "TodayCollection";
    public static String OPERATION_TYPE_TODAY_COLLECTION_ITEMWISE= "TodayCollectionItemWise";
    public static String OPERATION_TYPE_TODAY_COLLECTION_RETAILER_ITEMWISE = "TodayCollectionRetailerItemWise";
    public static String OPERATION_TYPE_ADMIN_COLLECTION_TO_FOS_TOTAL_DATEWISE = "AdminCollectionToFosTotalDateWise";


    public static String OPERATION_TYPE_SELECT = "SELECT";
    public static String OPERATION_TYPE_SELECT_ITEM = "SELECTITEM";
    public static String OPERATION_TYPE_CANCEL = "CANCEL";
    public static String OPERATION_TYPE_APPROVE= "APPROVE";
    public static String OPERATION_TYPE_RECONSIDER= "RECONSIDER";
    public static String OPERATION_TYPE_CREATE= "CREATE";

    /**
     * Lowercase, unlike its neighbours; String.equals is case-sensitive, so "INSERT" would not
     * match this value.
     */
    public static String OPERATION_TYPE_INSERT= "insert";
    public static String OPERATION_TYPE_REVERT = "REVERT";
    public static String OPERATION_TYPE_REVERTRECONSIDER= "REVERTRECONSIDER";
    public static String OPERATION_TYPE_RETAILERITEMPRICE= "RETAILERITEMPRICE";

    public  static String FOLDER_NAME= "Fos Accounting Solution";

    public static String VERSION= "1.0";

    public static String RELOGIN= "relogin";
    public static String REGENERATE= "regenerate";
    /**
     * Text forms of booleans, for code that passes or compares them as strings.
     */
    public static String TRUE= "true";
    public static String FALSE= "false";
    public static String ERROR= "error..!!";
}
