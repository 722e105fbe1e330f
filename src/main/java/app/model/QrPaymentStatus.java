package app.model;

/**
 * Status of one QR payment as the payment gateway reports it when polled (QRRequest): the order,
 * its status code ("2" pending, "1" paid, "0" failed), the gateway's message, the URL that takes
 * the PNR once the booking is made, and the amount.
 */
public class QrPaymentStatus {

    private String orderId;
    private String paymentStatus;
    private String statusMessage;
    private String updateUrl;
    private Double amount;

    public QrPaymentStatus() {
    }

    public QrPaymentStatus(String orderId, String paymentStatus, String statusMessage, String updateUrl, Double amount) {
        this.orderId = orderId;
        this.paymentStatus = paymentStatus;
        this.statusMessage = statusMessage;
        this.updateUrl = updateUrl;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public Double getAmount() {
        return amount;
    }
}
