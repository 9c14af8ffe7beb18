/*
 * Plain holder for an avatar string and a companion right string; both are nullable and change
 * only through the setters.
 */
package top.cyvatia.weather.data.wbs.res;

public final class AvatarInfoDTO {

    private String avatar;
    private String right;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getRight() {
        return this.right;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setRight(String right) {
        this.right = right;
    }
}
