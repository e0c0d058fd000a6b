package proj.scannn.android.gms.samples.vision.tt;

/**
 * One record under the Firebase "users" node.
 */
public class User {
    /**
     * Field names become the keys of the record. StorageActivity writes "telephon" by that same
     * name.
     */
    public String nom, telephon;

    /**
     * Firebase needs this no-argument constructor to build a User from a snapshot.
     */
    public User() {}

    public User(String nom, String telephon) {
        this.nom = nom;
        this.telephon = telephon;
    }

    public String getNom() {
        return nom;
    }
}
