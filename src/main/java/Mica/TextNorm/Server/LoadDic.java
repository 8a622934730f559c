package Mica.TextNorm.Server;

import java.util.HashMap;

/**
 * Looks words up in a dictionary (word -> reading) that the caller hands in.
 */
public class LoadDic {

    /**
     * @return <code>true</code> if the word is a key of the dictionary
     */
    public static boolean searchDic(String word, HashMap<String, String> dic) {
        return dic.containsKey(word);
    }

    /**
     * @return the dictionary's reading for the word
     */
    public static String inDic(String word, HashMap<String, String> dic) {
        return dic.get(word);
    }
}
