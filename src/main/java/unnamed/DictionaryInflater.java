/*
 * Inflater that supplies a preset dictionary when the stream asks for one: if inflating yields no
 * bytes because a dictionary is needed, it sets the shared dictionary and inflates again.
 */
package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class DictionaryInflater extends Inflater {
	
    public final BodyCounter source;
    
    public DictionaryInflater(BodyCounter source) {
        super();
        this.source=source;
    } 
    
    @Override
    public int inflate(byte[] b, int off, int len) throws DataFormatException {
        int res=super.inflate(b, off, len);
        // The retry happens at most once per call.
        if(res==0 && needsDictionary()){
            setDictionary(InflaterDictionary.dictionary);
            res=super.inflate(b, off, len);          
        } 
        return res;
    }
}
