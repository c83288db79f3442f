/*
 * Single-method callback interface that receives one ResultData.
 */
package app.dispatch;

public interface ResultHandler {
    void handle(ResultData data);
}
