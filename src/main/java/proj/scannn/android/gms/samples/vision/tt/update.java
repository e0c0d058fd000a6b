/*
 * Plain record of six public String fields, with no methods or behaviour of its own.
 */
package proj.scannn.android.gms.samples.vision.tt;

////////////////////////////////     update      /////////////////////////////////////////////////////
public class update {
    public String update_op;
    public String update_lang,update_app,update_rad,update_forf,update_serv;
}
