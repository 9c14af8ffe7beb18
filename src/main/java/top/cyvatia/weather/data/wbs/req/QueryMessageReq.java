/*
 * Holds the parameters of a paged message query as a request object built on WbsRequest, with
 * plain getters and setters. By default it asks for 15 items per page and marks the fetched page
 * as read, while anchor starts null and loadMode starts at 0.
 */
package top.cyvatia.weather.data.wbs.req;

public final class QueryMessageReq extends WbsRequest {
    private Long anchor;

    private int loadMode;

    private int pageSize = 15;

    private boolean markPageRead = true;

    public QueryMessageReq() {
        super();
    }

    public final Long getAnchor() {
        return this.anchor;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final boolean getMarkPageRead() {
        return this.markPageRead;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void setMarkPageRead(boolean markPageRead) {
        this.markPageRead = markPageRead;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
