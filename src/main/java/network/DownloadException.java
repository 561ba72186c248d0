package network;

/**
 * A failed request: the message names the address, the cause carries the reason.
 */
public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
