/*
 * A plain carrier of sixteen public, mutable String fields, with no methods or checks.
 */
package com.zaltafen.server.communication.tools;

public class ApiUrls {

    /**
     * No field is set here, so each starts as null until a caller assigns it.
     */
    public String mRegisterUrl;
    public String mLoginUrl;
    public String mLogoutUrl;
    public String mPromotionUrl;
    public String mVouchersUrl;
    public String mSearchUrl;
    public String mAmazonSubscriptionsUrl;
    public String mAmazonPurchasesUrl;
    public String mAmazonRestoreUrl;
    public String mGoogleSubscriptionsUrl;
    public String mGooglePurchasesUrl;
    public String mGoogleRestoreUrl;
    public String mProfileIconUrl;
    public String mGCMRegisterIdUrl;
    public String mTermsUrl;
    public String mConditionsUrl;
}
