// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core): a WeChat mini program to share;
// the url is the web page shown where mini programs are not supported.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    /**
     * Neither value is read in this stub; a share sends only the URL.
     */
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
