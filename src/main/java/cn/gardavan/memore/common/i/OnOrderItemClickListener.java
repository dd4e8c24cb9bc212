/*
 * Per-row order callbacks keyed by list position, covering item, pay, delete, refund, ticket,
 * contact and evaluate actions; onPrepareClick takes no position.
 */
package cn.gardavan.memore.common.i;

public interface OnOrderItemClickListener {
    /**
     * @param position
     */
    void onItemClick(int position);

    void onPayClick(int position);


    void onDeleteClick(int position);

    void onRefundClick(boolean isRefund, int position);

    void onTicketClick(int position);

    void contractUs(int position);

    void onEvaluateClick(int position);

    void onPrepareClick();
}
