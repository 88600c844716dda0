/* Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize, not served here): texts of the board that lists the platforms. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    String titleText = "分享到";
    String cancelButtonText = "取消";

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
