/*
 * A paged feed result that also carries a UserInfo alongside its feeds.
 */
package top.cyvatia.weather.data.wbs.res;

public final class UserFeedsDTO extends MainFeedsDTO {

    private UserInfo userInfo;

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
