/*
 * Holds a block request: two user ids that stay null until set and a blockDevice flag that starts
 * false. The constructor only calls WbsRequest's, so nothing else is filled in.
 */
package top.cyvatia.weather.data.wbs.req;

public final class BlockReq extends WbsRequest {
    private boolean blockDevice;
    private Long mainUserId;
    private Long userId;

    public BlockReq() {
        super();
    }

    public final boolean getBlockDevice() {
        return this.blockDevice;
    }

    public final Long getMainUserId() {
        return this.mainUserId;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final void setBlockDevice(boolean blockDevice) {
        this.blockDevice = blockDevice;
    }

    public final void setMainUserId(Long mainUserId) {
        this.mainUserId = mainUserId;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }
}
