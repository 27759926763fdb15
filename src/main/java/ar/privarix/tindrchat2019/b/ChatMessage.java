/*
 * Holds one chat entry, filled once by the constructor and read through getters, with no checks on
 * its inputs. The constructor overwrites the empty-string initial values even when it is passed
 * null.
 */
package ar.privarix.tindrchat2019.b;

/**
 * One stored chat message: the sender's name, the text and encoded image bytes. The array is kept
 * as passed, not copied.
 */
public class ChatMessage {
    String username = "";
    String message = "";
    byte[] image;

    public ChatMessage(String username, String message, byte[] image){
        this.username = username;
        this.message = message;
        this.image = image;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getImage() {
        return image;
    }
}
