/*
 * Holds one message between two users as four strings: the two user ids, the text and a day value,
 * each with a getter and a setter.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class relation {
    public String id_this_user;
    public String id_autre_user;
    public String message;
    public String date_j;

    /**
     * There is no no-argument constructor, so an instance can only be built with all four values
     * given in this order.
     */
    public relation(String id_this_user, String id_autre_user, String message, String date_j) {
        this.id_this_user = id_this_user;
        this.id_autre_user = id_autre_user;
        this.message = message;
        this.date_j = date_j;
    }

    public String getId_this_user() {
        return id_this_user;
    }

    public void setId_this_user(String id_this_user) {
        this.id_this_user = id_this_user;
    }

    public String getId_autre_user() {
        return id_autre_user;
    }

    public void setId_autre_user(String id_autre_user) {
        this.id_autre_user = id_autre_user;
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
}
