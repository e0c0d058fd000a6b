/*
 * Holds one message: sender and receiver ids, the text and two date strings, all public Strings
 * with plain getters and setters. msgAdapter reads getMessage and getDate_sec to fill each list
 * row.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class inbox {
    public String id_msg;
    public String id_sender;
    public String id_received;
    public String message;
    public String date_j;
    public String date_sec;

    /**
     * Reflection-based mappers such as Firebase's DataSnapshot.getValue need an empty constructor
     * together with public fields or setters to build the object.
     */
    public inbox() {
    }


    /**
     * All six parameters are Strings, so swapped arguments still compile; callers must keep this
     * order.
     */
    public inbox(String id_msg, String id_sender, String id_received, String message, String date_j, String date_sec)
    {
        this.id_msg = id_msg;
        this.id_sender = id_sender;
        this.id_received = id_received;
        this.message = message;
        this.date_j = date_j;
        this.date_sec = date_sec;
    }

    public String getId_msg() {
        return id_msg;
    }

    public void setId_msg(String id_msg) {
        this.id_msg = id_msg;
    }

    public String getId_sender() {
        return id_sender;
    }

    public void setId_sender(String id_sender) {
        this.id_sender = id_sender;
    }

    public String getId_received() {
        return id_received;
    }

    public void setId_received(String id_received) {
        this.id_received = id_received;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate_j() {
        return date_j;
    }

    public void setDate_j(String date_j) {
        this.date_j = date_j;
    }

    public String getDate_sec() {
        return date_sec;
    }

    public void setDate_sec(String date_sec) {
        this.date_sec = date_sec;
    }


}
