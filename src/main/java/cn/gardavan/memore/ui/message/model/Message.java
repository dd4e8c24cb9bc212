/*
 * Plain data holder for a message's id, text, creation time and count.
 */
package cn.gardavan.memore.ui.message.model;

public class Message {
    public int id;
    public String content;
    public String CreatedTime;
    public int count;

    public Message() {
    }

    public Message(String content) {
        this.content = content;
    }
}
