/*
 * Turns one raw text string into words for speech through a fixed series of regex passes, then a
 * per-word pass. The text is lowercased, and units, comparison signs, URLs, ranges, times, dates,
 * scores, arithmetic, units, rates, IP addresses, phone numbers and other numbers are each spliced
 * out and replaced, mostly by Expand helpers. The order of the passes matters, because each pass
 * consumes text that a later, looser pattern would also match. The cleaned text is split on
 * whitespace, and each token is resolved through LoadDic lookups, the syllable splitter and
 * respeller (splitCVC then convertCVC), or Expand's number readers. The only shared state is the
 * static lookup tables at the end.
 */
package Mica.TextNorm.Server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextNor {

    /**
     * Every regex pass below uses the same loop: find a match, splice the replacement into a new
     * string, then build a new matcher over the whole new text so match offsets always refer to
     * the current string. The search restarts from the start each time, so a replacement must
     * never match its own pattern again, or the loop would not end. Both maps come from the caller
     * and are only read here.
     */
    public static String norText(String text,
            HashMap<String, String> Dicmap, HashMap<String, String> ADicMap) {

        // lower chars
        text = text.toLowerCase();
        // The text is already lowercased here, so every pattern below sees lowercase input.
        // Prefixed speed units run before the plain "m/s" and "m/h" forms because those are
        // substrings of these. For example, "km/s" would otherwise become "k" followed by the
        // plain metre reading.
        text = text.replaceAll("nm/s", " na nô mét trên giây ");
        text = text.replaceAll("µm/s", " mi cờ rô mét trên giây ");
        text = text.replaceAll("mm/s", " mi li mét trên giây ");
        text = text.replaceAll("cm/s", " xen ti mét trên giây ");
        text = text.replaceAll("dm/s", " đề xi mét trên giây ");
        text = text.replaceAll("dam/s", " đề ca mét trên giây ");
        text = text.replaceAll("hm/s", " héc tô mét trên giây ");
        text = text.replaceAll("km/s", " ki lô mét trên giây ");

        text = text.replaceAll("nm/h", " na nô mét trên giờ ");
        text = text.replaceAll("µm/h", " mi cờ rô mét trên giờ ");
        text = text.replaceAll("mm/h", " mi li mét trên giờ ");
        text = text.replaceAll("cm/h", " xen ti mét trên giờ ");
        text = text.replaceAll("dm/h", " đề xi mét trên giờ ");
        text = text.replaceAll("dam/h", " đề ca mét trên giờ ");
        text = text.replaceAll("hm/h", " héc tô mét trên giờ ");
        text = text.replaceAll("km/h", " ki lô mét trên giờ ");

        // These run last among the unit rewrites, so only a bare metre unit remains to be matched.
        // The arguments are regexes, but none of these patterns contain metacharacters other than
        // the literal slash.
        text = text.replaceAll("m/s", " mét trên giây ");
        text = text.replaceAll("m/h", " mét trên giờ ");

        //Normalize = < >
        text = text.replaceAll("=", " bằng ");
        text = text.replaceAll("<", " nhỏ hơn ");
        text = text.replaceAll(">", " lớn hơn ");

        //Normalize °c
        text = text.replaceAll("°c", " độ xê ");

        //Normalize °
        text = text.replaceAll("°", " độ ");
        // This joins the hyphenated form before the later step that turns every remaining hyphen
        // into a space, which would otherwise split it into two tokens.
        text = text.replaceAll("wi-fi", "wifi");

        // Replace URL by words
        Pattern URL = Pattern
                .compile("(([^ ]*\\.net)|([^ ]*\\.org)|([^ ]*\\.vn)|([^ ]*\\.com))");
        // A match is any run of non-space characters ending in .net, .org, .vn or .com. For
        // example, "xem abc.vn nhé" hands "abc.vn" to Expand.readURL. This runs before the number
        // and rate passes, which would otherwise pick apart dots and slashes inside the address.
        Matcher mURL = URL.matcher(text);
        while (mURL.find()) {
            int i = mURL.start();
            int j = mURL.end();
            text = text.substring(0, i) + Expand.readURL(mURL.group())
                    + text.substring(j, text.length());
            mURL = URL.matcher(text);
        }
        // Normalize_From_To
        Pattern NFrTo = Pattern.compile("(Từ|từ)(\\s*([^-]*)\\s*)-(\\s*([^-]*))");
        // "từ" followed by text up to a hyphen, then text up to the next hyphen or the end. Every
        // hyphen in the match becomes " đến ", so "từ 5-7 giờ" becomes "từ 5 đến 7 giờ". The
        // hyphen is consumed, so the restarted search does not match that span again.
        Matcher mNFrTo = NFrTo.matcher(text);
        while (mNFrTo.find()) {
            int i = mNFrTo.start();
            int j = mNFrTo.end();

            text = text.substring(0, i) + mNFrTo.group().replaceAll("-", " đến ") + text.substring(j, text.length());
            mNFrTo = NFrTo.matcher(text);
        }

        // Replace time with words
        Pattern NTIME = Pattern
                .compile("((\\d+)(\\:|h|gio|giờ)(0?[0-9]|[1-5][0-9])(\\:|phut|phút|')([1-5][0-9]|0?[0-9])(giây|giay|\")?)|(((\\d+)(h)(0?[0-9]|[1-5][0-9])(min|m)([1-5][0-9]|0?[0-9])(sec|s)?))");
        // This pass handles hour-minute-second forms such as "8:30:15" or "8h30m15s". For the
        // minute in "8:30:15", "0?[0-9]" first takes "3", fails on the next separator, and
        // backtracks to "30". It runs before the shorter time patterns so that they cannot split
        // off the hour alone.
        Matcher mNTIME = NTIME.matcher(text);
        while (mNTIME.find()) {
            int i = mNTIME.start();
            int j = mNTIME.end();
            text = text.substring(0, i) + Expand.readNTIME(mNTIME.group())
                    + text.substring(j, text.length());
            mNTIME = NTIME.matcher(text);
        }

        // Replace time with words
      Pattern NTIME1 = Pattern
                .compile("((\\d+)(h|giờ|gio)([1-5][0-9]|0?[0-9])(phút|phut|')?)|((\\d+)(h)([1-5][0-9]|0?[0-9])(min|m)?)");
        // This pass handles hour-minute forms with no seconds, such as "7h45", "7giờ45phút" or
        // "7h45m", which are also read by Expand.readNTIME.
        Matcher mNTIME1 = NTIME1.matcher(text);
        while (mNTIME1.find()) {
            int i = mNTIME1.start();
            int j = mNTIME1.end();
            text = text.substring(0, i) + Expand.readNTIME(mNTIME1.group())
                    + text.substring(j, text.length());
            mNTIME1 = NTIME1.matcher(text);
        }

      Pattern NTIME2 = Pattern
                .compile("(\\d+)(h|gio|giờ)");
        // This pass handles a digit run immediately followed by an hour marker, such as "9h". It
        // must come after the two richer patterns, or "9h30" would lose its minutes to this one.
        Matcher mNTIME2 = NTIME2.matcher(text);
        while (mNTIME2.find()) {
            int i = mNTIME2.start();
            int j = mNTIME2.end();
            text = text.substring(0, i) + Expand.readNTIME(mNTIME2.group())
                    + text.substring(j, text.length());
            mNTIME2 = NTIME2.matcher(text);
        }

     Pattern NTIME3 = Pattern
                .compile("((\\d+)(phút|phut|')([1-5][0-9]|0?[0-9])(giây|giay|\")?)|((\\d+)(min|m)([1-5][0-9]|0?[0-9])(sec|s)?)");
        // This pass handles minute-second forms, such as "5phút30" or "5m30s", and reads them with
        // Expand.readNTIME2 rather than the hour reader.
        Matcher mNTIME3 = NTIME3.matcher(text);
        while (mNTIME3.find()) {
            int i = mNTIME3.start();
            int j = mNTIME3.end();
            text = text.substring(0, i) + Expand.readNTIME2(mNTIME3.group())
                    + text.substring(j, text.length());
            mNTIME3 = NTIME3.matcher(text);
        }
         Pattern NTIME4 = Pattern
                .compile("(\\d+)(phút|phut|')");
        Matcher mNTIME4 = NTIME4.matcher(text);
        // This pass handles minutes alone, such as "10'" or "10phút", which are left after the
        // minute-second pass.
        while (mNTIME4.find()) {
            int i = mNTIME4.start();
            int j = mNTIME4.end();
            text = text.substring(0, i) + Expand.readNTIME2(mNTIME4.group())
                    + text.substring(j, text.length());
           
            mNTIME4 = NTIME4.matcher(text);
        }
        
          //Normalize sec
         Pattern NTIME5 = Pattern
                .compile("(\\d+)(\"|sec|s)");
        // Any digits followed by a double quote, "sec" or "s" are matched. Only the suffix is
        // swapped in place: "30sec" becomes "30 giây ". The alternation tries "sec" before "s", so
        // the whole suffix goes. The output has a space after the digits, so the restarted search
        // cannot match it again.
        Matcher mNTIME5 = NTIME5.matcher(text);
        while (mNTIME5.find()) {
            int i = mNTIME5.start();
            int j = mNTIME5.end();
            text = text.substring(0, i) + mNTIME5.group().replaceAll("\"|sec|s"," giây ")                   
                    + text.substring(j, text.length());
           
            mNTIME5 = NTIME5.matcher(text);
        }

    Pattern NMON = Pattern.compile("(((tháng|thg)\\s*)(0?[1-9]|10|12|11))\\s*(/|-|năm)\\s*((\\d\\d)?\\d\\d)");
        // This pass handles month-year forms, such as "tháng 3/2020", "thg 12-21" or "tháng 5 năm
        // 2020", with a two- or four-digit year. For "tháng 11/2020", "0?[1-9]" first takes "1",
        // fails at the separator, and the alternation falls through to "11".
        Matcher mNMON = NMON.matcher(text);
        while (mNMON.find()) {
            int i = mNMON.start();
            int j = mNMON.end();
            text = text.substring(0, i) + Expand.readNMON(mNMON.group())
                    + text.substring(j, text.length());
            mNMON = NMON.matcher(text);
        }

        //Normalize sport result
        Pattern NSPORTRESULT = Pattern.compile("((tỉ số)|(ti so))\\s*:?\\s*(\\d+[-:]\\d+)");
        // The score separator is replaced with a space, so "tỉ số 2-1" becomes "tỉ số 2 1". This
        // keeps the arithmetic pass below from reading it as a subtraction.
        Matcher mNSPORTRESULT = NSPORTRESULT.matcher(text);
        while (mNSPORTRESULT.find()) {
            int i = mNSPORTRESULT.start();
            int j = mNSPORTRESULT.end();
            text = text.substring(0, i) + mNSPORTRESULT.group().replaceAll("[-:]", " ") + text.substring(j, text.length());
            mNSPORTRESULT = NSPORTRESULT.matcher(text);
        }

       Pattern NDAY = Pattern.compile("((ngày|tới|nọ|trước|nay|qua|kia|mai|tối|chiều|sáng|trưa|hôm)\\s*,*\\s*(0?[1-9]|1[0-9]|2[0-9]|3[0-1])\\s*(/|-)\\s*(1[0-2]|0?[1-9])(\\s*(/|-)\\s*(\\d\\d)?\\d\\d)?)");
        // A day/month with an optional year is read as a date only after a time word such as
        // "ngày", "hôm" or "sáng". The day must be 1–31 and the month 1–12, so "ngày 2/9/2020"
        // goes to Expand.readNDATE. Untagged forms such as "2/9" are left to the arithmetic pass.
        Matcher mNDAY = NDAY.matcher(text);
        while (mNDAY.find()) {
            int i = mNDAY.start();
            int j = mNDAY.end();
            text = text.substring(0, i) + Expand.readNDATE(mNDAY.group())
                    + text.substring(j, text.length());
            mNDAY = NDAY.matcher(text);
        }
        Pattern MON = Pattern.compile("(((tháng|thg)\\s*)(\\d+))");
        // Any "tháng" or "thg" still followed by digits after the month-year pass, such as "tháng
        // 5", goes to the same Expand.readNMON helper. This pattern does not restrict the value's
        // range.
        Matcher mMON = MON.matcher(text);
        while (mMON.find()) {
            int i = mMON.start();
            int j = mMON.end();
            text = text.substring(0, i) + Expand.readNMON(mMON.group())
                    + text.substring(j, text.length());
            mMON = MON.matcher(text);
        }

        // Replace arithmetic expressions NCOM
        Pattern NCOM = Pattern.compile("([\\(\\[\\{]*\\d+%?\\^?(/|\\*|-|\\+|\\^|\\×|:|\\÷)\\d+%?\\^?[\\)\\]\\}]*(((/|\\*|-|\\+|\\^|\\×|:|\\÷)[\\(\\[\\{]*\\d+%?\\^?(/|\\*|-|\\+|\\^|\\×|:|\\÷)\\d+%?\\^?[\\)\\]\\}]*)+|((/|\\*|-|\\+|\\^|\\×|:|\\÷)\\d+%?\\^?)+)*)");
        // Digit operands joined by / * - + ^ × : ÷ are matched, with optional brackets, percent
        // signs and carets. Further operator-operand groups may follow. For example, in "3+4*2"
        // the first part matches "3+4" and the repeated tail adds "*2". The whole string goes to
        // Expand.readNCOM.
        Matcher mNCOM = NCOM.matcher(text);
        while (mNCOM.find()) {
            int i = mNCOM.start();
            int j = mNCOM.end();
            text = text.substring(0, i) + Expand.readNCOM(mNCOM.group())
                    + text.substring(j, text.length());
            mNCOM = NCOM.matcher(text);
        }

        // Replace unit NDV
        Pattern NDV = Pattern.compile("(\\d+(m|j|g|l|a|v))|(\\d+\\s(m|j|g|l|a|v)\\s)");
        // A digit run followed by m, j, g, l, a or v is matched, either attached ("500g") or as a
        // separate one-letter word between single whitespace ("5 m "). The second form consumes
        // its trailing whitespace character.
        Matcher mNDV = NDV.matcher(text);
        while (mNDV.find()) {
            int i = mNDV.start();
            int j = mNDV.end();
            text = text.substring(0, i) + Expand.readUnit(mNDV.group())
                    + text.substring(j, text.length());
            mNDV = NDV.matcher(text);
        }

        // Read "/" between words as "trên"
        Pattern NRATE = Pattern.compile("(((\\w+)/(\\w+)((/(\\w+))+)*)+)");
        // Word characters joined by slashes are matched, and every slash is read as " trên ". For
        // example, "vnd/kg" becomes "vnd trên kg". Without the UNICODE_CHARACTER_CLASS flag,
        // Java's \w covers only ASCII letters, digits and underscore, so a word with Vietnamese
        // letters matches only from its last ASCII run.
        Matcher mNRATE = NRATE.matcher(text);
        while (mNRATE.find()) {
            int i = mNRATE.start();
            int j = mNRATE.end();
            text = text.substring(0, i) + mNRATE.group().replaceAll("/", " trên ") + text.substring(j, text.length());

            mNRATE = NRATE.matcher(text);
        }

        // Normalize IP address
        Pattern NIPADD = Pattern.compile("((địa chỉ|ip|IP|Ip)\\s*(:|-)?\\s*)\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b");
        Matcher mNIPADD = NIPADD.matcher(text);
        while (mNIPADD.find()) {
            int i = mNIPADD.start();
            int j = mNIPADD.end();
            text = text.substring(0, i) + Expand.readIpAdd(mNIPADD.group())
                    + text.substring(j, text.length());
            mNIPADD = NIPADD.matcher(text);
        }

        // Replace Cardinals+Telephone number
        Pattern NTEL = Pattern.compile("((\\+)?\\d+((\\s+|\\.)?\\d+)*)|((\\((\\+\\d\\d)\\))?(\\(\\d+\\))\\d+)");
        // A digit run that isTelNumber rejects is skipped and the search goes on to the next run;
        // the rejected numbers are left to the passes below.
        Matcher mNTEL = NTEL.matcher(text);
        while (mNTEL.find()) {

            int i = mNTEL.start();
            int j = mNTEL.end();
            if (isTelNumber(mNTEL.group()) == false) {
                continue;
            }

            text = text.substring(0, i) + Expand.readNumberAndTel(mNTEL.group())
                    + text.substring(j, text.length());
            // The matcher is rebuilt only after a successful splice. After a rejected run the text
            // is unchanged, so the old matcher's positions stay valid and find() simply moves on.
            mNTEL = NTEL.matcher(text);
        }

        Pattern NUM = Pattern.compile("([+-]?\\d+(\\.\\d{3})+)(\\,\\d+)?|([+-]?\\d+\\,\\d+)");
        // Dots group thousands and a comma marks the decimal part. For example, "1.234.567,5" and
        // "3,14" both go to Expand.readNUM. A dot must be followed by exactly three digits to
        // count as grouping, so "1.5" is not taken here.
        Matcher mNUM = NUM.matcher(text);
        while (mNUM.find()) {
            int i = mNUM.start();
            int j = mNUM.end();
            text = text.substring(0, i) + Expand.readNUM(mNUM.group())
                    + text.substring(j, text.length());
            mNUM = NUM.matcher(text);
        }

        Pattern NSIG = Pattern.compile("(\\d+\\s{0,1})(mb|m2|m3|kb|ghz|gb|cm|vnd|vnđ|\\$|usd|\\%)|(\\d+(\\.\\d+)+)|\\d+-\\d+|\\d+(ngày|tháng|năm|giờ|phút|giây)");
        // This catches numbers with a unit or currency suffix (one optional space allowed, as in
        // "100 usd" or "50%"), and dotted numbers that the previous pass skipped, such as "1.5".
        // It also catches digit-hyphen-digit pairs and digits glued to a time word, such as
        // "3ngày". All of them go to Expand.readNSIG.
        Matcher mNSIG = NSIG.matcher(text);
        while (mNSIG.find()) {
            int i = mNSIG.start();
            int j = mNSIG.end();
            text = text.substring(0, i) + Expand.readNSIG(mNSIG.group())
                    + text.substring(j, text.length());
            mNSIG = NSIG.matcher(text);
        }

        Pattern NCOM2 = Pattern.compile("(\\d+)(([^0-9])(\\d+))+");
        // This catches digit runs still separated by one non-digit character, such as "12a34",
        // which splitNumber turns into "12 a 34". Padding the separator leaves the runs more than
        // one character apart, so the restarted search does not find that spot again.
        Matcher mNCOM2 = NCOM2.matcher(text);
        while (mNCOM2.find()) {
            int i = mNCOM2.start();
            int j = mNCOM2.end();
            text = text.substring(0, i) + splitNumber(mNCOM2.group())
                    + text.substring(j, text.length());
            mNCOM2 = NCOM2.matcher(text);
        }

        // Special characters
        text = text.replaceAll("\\.|\\;|\\?|\\!|\n|\r", " \\. ");
        text = text.replaceAll("\n", " \\. ");
        text = text.replaceAll("\r", " \\. ");
        text = text.replaceAll("\n\r", " \\. ");
        text = text.replaceAll("\\,", " \\, ");
        // Any hyphen still left after the range, score and arithmetic passes is only a word joiner
        // at this point, so it becomes a space.
        text = text.replaceAll("-", " ");
        text = text.replaceAll("/", " / ");
        // A remaining colon is treated like a sentence break, the same as the full stop above.
        text = text.replaceAll(":", " \\. ");

        // Each code point in special_codePoint is turned into a one-character string, used as a
        // regex and replaced by a space.
        for (int i = 0; i < special_codePoint.length; i++) {
            text = text.replaceAll(String.valueOf((char) special_codePoint[i]), " ");
        }

        text = text.replaceAll("\\)|\\(|\\'|\"", " ");
        text = text.replaceAll("\\s+", " ");
        // Whitespace runs are collapsed and one space is added at the end, so every word,
        // including the last one, is followed by a space. The tone-placement rewrites below match
        // only a word-final "vowel+space" ending, so "hoá " becomes "hóa ".
        text = text + " "; // Add " " to the end

        // Normalize tone mark placement
        text = text.replaceAll("oá ", "óa ");
        text = text.replaceAll("oà ", "òa ");
        text = text.replaceAll("oả ", "ỏa ");
        text = text.replaceAll("oạ ", "ọa ");
        text = text.replaceAll("oã ", "õa ");
        text = text.replaceAll("oé ", "óe ");
        text = text.replaceAll("oè ", "òe ");
        text = text.replaceAll("oẻ ", "ỏe ");
        text = text.replaceAll("oẹ ", "ọe ");
        text = text.replaceAll("oẽ ", "õe ");
        text = text.replaceAll("uỳ ", "ùy ");
        text = text.replaceAll("uỷ ", "ủy ");
        text = text.replaceAll("uý ", "úy ");
        text = text.replaceAll("uỹ ", "ũy ");
        text = text.replaceAll("uỵ ", "ụy ");
        // These undo the "uý" rewrite above for words that start with "qu". For example, "quý "
        // first becomes "qúy ", and this step restores "quý ".
        text = text.replaceAll("qùy ", "quỳ ");
        text = text.replaceAll("qủy ", "quỷ ");
        text = text.replaceAll("qúy ", "quý ");
        text = text.replaceAll("qũy ", "quỹ ");
        text = text.replaceAll("qụy ", "quỵ ");
        text = text.replaceAll("\\s+", " ");

        // Whitespace was collapsed just before, so tokens are separated by single spaces. A text
        // that began with a space yields an empty first token.
        String[] ArrText = text.split("\\s");
        for (int i = 0; i < ArrText.length; i++) {
            // Dicmap is checked before ADicMap, so when both maps hold the same token, the Dicmap
            // entry wins. Only tokens found in neither map reach the number check.
            if (LoadDic.searchDic(ArrText[i], Dicmap) == true) {
                ArrText[i] = LoadDic.inDic(ArrText[i], Dicmap);
                System.out.println("load pdict");
            } else if (LoadDic.searchDic(ArrText[i], ADicMap) == true) {
                ArrText[i] = LoadDic.inDic(ArrText[i], ADicMap);
                System.out.println("load cdict");

            } else if (Expand.isNum(ArrText[i]) == false) {
                // Tokens that Expand.isNum rejects are broken into syllables, and each syllable is
                // respelled by convertCVC.
                String org_split = splitCVC(ArrText[i]);
                System.out.println("Split into syllable:" + org_split);

                String[] splitArray = org_split.trim().split("\\s+");
                String out_pronounce = "";

                //loop through each word, perform conversion
                for (String syllable : splitArray) {

                    // convert single syllable
                    String strTemp = convertCVC(syllable);
                    out_pronounce = out_pronounce + strTemp + " "; //concatenate to output string.

                }
                // convertCVC pads short syllables with trailing spaces, and some final consonants
                // become a space, so doubled spaces are collapsed twice and then trimmed.
                out_pronounce = out_pronounce.replaceAll("  ", " ");
                out_pronounce = out_pronounce.replaceAll("  ", " ");
                out_pronounce = out_pronounce.trim();

                // If respelling left the token unchanged, it is handed to Expand.readNDIG instead
                // of being kept as it is.
                if (ArrText[i].equals(out_pronounce)) {
                    ArrText[i] = Expand.readNDIG(ArrText[i]);
                } else {
                    ArrText[i] = out_pronounce;
                }

            } else {
                // Tokens that Expand.isNum accepts are read by Expand.parseStringToNumber.
                ArrText[i] = Expand.parseStringToNumber(ArrText[i]);
                System.out.println("is number");
            }

        }
        String result = "";
        for (int i = 0; i < ArrText.length; i++) {
            result = result + ArrText[i] + " ";
        }
        // After joining, a minute reading followed by "sa" or "am" becomes morning. In the next
        // line, the afternoon pattern expects the letters separated by whitespace ("c h", "p m").
        result = result.replaceAll("phút\\s*(sa|am)", "phút sáng");
        result = result.replaceAll("phút\\s*(c\\s+h|p\\s+m)", "phút chiều");
        result = result.replaceAll("\\s+", " ");
        return result;
    }

    /**
     * Returns "" for null or for input containing a space, returns words of at most two characters
     * unchanged, and leaves words starting with ".", "," or "/" unchanged. It looks at a window of
     * three characters at a time. Between two consonants it splits before a listed cluster and
     * otherwise between them. Between two vowels it keeps a listed pair and otherwise splits. For
     * vowel-consonant-vowel it splits after the vowel. For example, "bana" becomes "ba na".
     */
    public static String splitCVC(String word_in) {

        if (word_in == null || word_in.contains(" ")) {
            System.out.println("string contains space. Treat only word");
            return "";
        }

        // Spaces are inserted into this copy, so check indexes word_in while check_buf indexes
        // buf_out. check_buf gains one extra step for each inserted space, which keeps it pointing
        // at the same character.
        StringBuffer buf_out = new StringBuffer(word_in);
        char a1 = ' ', a2 = ' ', a3 = ' ';
        int check = 0;
        int check_buf = 0;
        if (word_in.length() <= 2) {
            return word_in;
        }

        if (isSign(word_in.charAt(0)) || word_in.equals("|")) {
            return word_in;
        }

        // The loop stops with check equal to length minus two, because the window needs three
        // characters. The last pair is handled after the loop with the same two-character rules.
        while (check < (word_in.length() - 2)) {
            a1 = word_in.charAt(check);
            a2 = word_in.charAt(check + 1);
            a3 = word_in.charAt(check + 2);

            // Any character missing from single_consonant counts as a vowel here, including digits
            // and punctuation.
            if ((isConsonant(a1) && isConsonant(a2))) {
                StringBuilder a1a2 = new StringBuilder().append(a1).append(a2);

                String newa1a2 = a1a2.toString();
                if (double_consonant.contains(newa1a2)) {
                    // known consonant cluster: split before it
                    buf_out.insert(check_buf, " ");
                    check++;
                    check_buf = check_buf + 2;
                } else //not a known cluster
                //than split between them
                {
                    buf_out.insert(check_buf + 1, " ");
                    check++;
                    check_buf = check_buf + 2;
                }
            } else if ((isConsonant(a1) == false && isConsonant(a2) == false)) {
                StringBuilder a1a2 = new StringBuilder().append(a1).append(a2);

                String newa1a2 = a1a2.toString();
                if (double_vowel.contains(newa1a2)) {
                    // do not separate
                    check++;
                    check_buf++;
                } else //not a known pair of vowels
                //than split between them
                {
                    buf_out.insert(check_buf + 1, " ");
                    check++;
                    check_buf = check_buf + 2;
                }
            } else if (isConsonant(a1) == false && isConsonant(a2) && isConsonant(a3) == false) {
                // A lone consonant between two vowels starts the next syllable, so the space goes
                // right after the first vowel.
                buf_out.insert(check_buf + 1, " ");
                check++;
                check_buf = check_buf + 2;
            } else {
                check++;
                check_buf++;
            }
        }
        // The word has at least three characters here, so check and check+1 are the last two
        // indexes. This applies only the consonant-pair and vowel-pair rules to the last pair.
        a1 = word_in.charAt(check);
        a2 = word_in.charAt(check + 1);

        if ((isConsonant(a1) && isConsonant(a2))) {
            StringBuilder a1a2 = new StringBuilder().append(a1).append(a2);

            String newa1a2 = a1a2.toString();
            if (double_consonant.contains(newa1a2)) {
                // known consonant cluster: split before it
                buf_out.insert(check_buf, " ");
                check++;
                check_buf = check_buf + 2;
            } else //not a known cluster
            //than split between them
            {
                buf_out.insert(check_buf + 1, " ");
                check++;
                check_buf = check_buf + 2;
            }
        } else if ((isConsonant(a1) == false && isConsonant(a2) == false)) {
            StringBuilder a1a2 = new StringBuilder().append(a1).append(a2);

            String newa1a2 = a1a2.toString();
            if (double_vowel.contains(newa1a2)) {
                // do not separate
                check++;
                check_buf++;
            } else //not a known pair of vowels
            //than split between them
            {
                buf_out.insert(check_buf + 1, " ");
                check++;
                check_buf = check_buf + 2;
            }
        }

        return buf_out.toString();
    }

    /**
     * Respells one syllable as an onset, one vowel and at most two final characters. Stop finals
     * set tone 5, which adds an acute accent to the vowels. For example, "max" gives onset "m",
     * vowel "a" and final "x"→"c", so the result is "mác". Characters beyond those positions are
     * not copied.
     */
    public static String convertCVC(String word_in) {
        if (word_in.length() == 1) {
            return word_in;
        }

        System.out.println(word_in);
        //replace double vowel back before processing
        word_in = word_in.replaceAll("au", "ô");
        word_in = word_in.replaceAll("oy", "o");
        word_in = word_in.replaceAll("oo", "ô");
        word_in = word_in.replaceAll("ei", "ê");
        word_in = word_in.replaceAll("ue", "ê");
        word_in = word_in.replaceAll("ie", "ê");
        word_in = word_in.replaceAll("oi", "o");
        System.out.println(word_in);
        // a double vowel may have been reduced to a single character
        if (word_in.length() == 1) {
            return word_in;
        }
        // lastC and lastC2 start as spaces, so a syllable without a final still appends spaces.
        // The caller collapses and trims these.
        char a1 = ' ', a2 = ' ', a3 = ' ', a4 = ' ', vowel = ' ', lastC = ' ', lastC2 = ' ';
        a1 = word_in.charAt(0);
        a2 = word_in.charAt(1);
        // tone
        int tone = 1;
        //output string
        StringBuilder outstring = new StringBuilder();
        // Any two leading consonants are copied unchanged as the onset, whether or not they form a
        // listed cluster, and the vowel is then the third character.
        if (isConsonant(a1) && isConsonant(a2)) {
            if (word_in.length() == 2) {
                outstring.append(a1).append(a2);
            } else {
                outstring.append(a1).append(a2);
                vowel = word_in.charAt(2);
                if (word_in.length() == 4) {
                    lastC = word_in.charAt(3);
                } else if (word_in.length() > 4) {
                    lastC = word_in.charAt(3);
                    lastC2 = word_in.charAt(4);
                }
            }
        } else //if fist charaters are not adjacent consonants
        {
            // A single leading consonant is respelled here: "z" and "d" become "đ", "j" becomes
            // "gi" and "f" becomes "ph". For example, "dog" starts with "đ".
            switch (a1) {
                case 'z':
                    outstring.append("đ");

                    break;

                case 'd':
                    outstring.append("đ");
                    break;

                case 'j':
                    outstring.append("gi");
                    break;
                case 'f':
                    outstring.append("ph");
                    break;

                default:
                    outstring.append(a1);
                    break;
            }
            vowel = a2;
            if (word_in.length() == 3) {
                lastC = word_in.charAt(2);
            } else if (word_in.length() > 3) {
                lastC = word_in.charAt(2);
                lastC2 = word_in.charAt(3);
            }
        }
        // Only a plain "o" is changed, into "ô". Every other vowel character is kept as it is.
        switch (vowel) {
            case 'o':
                outstring.append("ô");
                break;

            default:
                outstring.append(vowel);
                break;
        }
        // Sibilant finals become a separate syllable (" sờ", " dờ"). "r", "h" and "j" become a
        // space, and "l" becomes "n". Stop-like finals map to c, p or t and set tone 5. For
        // example, "dog" ends in "g", which gives "đôc".
        switch (lastC) {
            //b c/k d đ f g h j k l m n p q r s v x z
            case 's':
                outstring.append(" sờ");
                break;
            case 'r':
                outstring.append(" ");
                break;
            case 'l':
                outstring.append("n");
                break;
            case 'x':
                outstring.append("c");
                tone = 5;
                break;
            case 'f':
                outstring.append("p");
                tone = 5;
                break;
            case 'k':
                outstring.append("c");
                tone = 5;
                break;
            case 'q':
                outstring.append("c");
                tone = 5;
                break;
            case 'h':
                outstring.append(" ");
                break;
            case 'g':
                outstring.append("c");
                tone = 5;
                break;
            case 'v':
                outstring.append("p");
                tone = 5;
                break;
            case 'b':
                outstring.append("p");
                tone = 5;
                break;
            case 'j':
                outstring.append(" ");
                break;
            case 'z':
                outstring.append(" dờ");
                break;
            case 'd':
                outstring.append("t");
                tone = 5;
                break;
            default:
                outstring.append(lastC);
                break;
        }
        // The second final character, or a space, is always appended without any mapping.
        outstring.append(lastC2);
        String out = outstring.toString();
        // Every plain vowel in the output gets the acute form. For "đôc", the "o" rule finds
        // nothing because "ô" is a different character, and the "ô" rule then gives "đốc".
        if (tone == 5) {
            out = out.replaceAll("a", "á");
            out = out.replaceAll("e", "é");
            out = out.replaceAll("ê", "ế");
            out = out.replaceAll("i", "í");
            out = out.replaceAll("o", "ó");
            out = out.replaceAll("ô", "ố");
            out = out.replaceAll("u", "ú");
            out = out.replaceAll("y", "ý");
        }
        
        return out;

    }

    /**
     * Tach cac ki tu khong phai so ra bang khoang trang
     *
     * @param inputText chuoi can tach
     * @return chuoi da tach
     */
    public static String splitNumber(String inputText) {
        // Digits are copied as they are, and every other character is wrapped in single spaces.
        // For example, "12a34" becomes "12 a 34". The string is built by repeated concatenation.
        String outputText = "";
        for (int i = 0; i < inputText.length(); i++) {
            if (isNumber(inputText.charAt(i))) {
                outputText = outputText + inputText.charAt(i);
            } else {
                outputText = outputText + " " + inputText.charAt(i) + " ";
            }
        }
        return outputText;
    }

    /**
     * Ma Unicode cua cac ki tu dac biet (dau nhay) duoc thay bang khoang trang
     */
    static final int[] special_codePoint = {0x0022, 0x00AB, 0x00BB, 0x201A, 0x201B, 0x201C, 0x201D, 0x201E, 0x201F, 0x301D,
        0x301E, 0x301F, 0xFF02, 0xFF07, 0x02EE, 0x02F6, 0x05F2, 0x05F4, 0x2033, 0x2036, 0x3003,
        0xff02, 0x2018, 0x2019, 0x0060, 0x00b4, 0x02ba, 0x02dd, 0x0027};

    /**
     * pattern number ki tu so
     */
    static final char[] number = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    /**
     * isConsonant checks only this list, so uppercase letters, vowels, digits and symbols all
     * count as non-consonants in the syllable code.
     */
    static final char[] single_consonant = {'b', 'c', 'd', 'đ', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'p', 'q', 'r', 's', 't', 'v', 'x', 'z', 'w'};
    /**
     * splitCVC compares only two-character pairs against this list.
     */
    static final List<String> double_consonant = Arrays.asList("ch", "gh", "kh", "ng", "ngh", "nh", "ph", "qu", "th", "tr", "sh", "ck");

    /**
     * splitCVC uses these pairs to keep two adjacent vowels in one syllable, and convertCVC later
     * reduces all but "eu" to one letter.
     */
    static final List<String> double_vowel = Arrays.asList("au", "oy", "oo", "ei", "ue", "ie", "oi", "eu");

    //pattern dau chấm (.) dấu phẩy (,) dấu xuỵ /
    static final char[] sign = {'.', ',', '/'};

    /**
     * Kiem tra xem 1 ki tu co phai la phu am hay khong
     *
     * @param c ki tu can kiem tra
     * @return <code>true</code> neu ki tu vo c la phu am <code>false</code> neu
     * ki tu vo c khong phai la phu am
     */
    public static boolean isConsonant(char c) {
        for (char consonant : single_consonant) {
            if (c == consonant) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @param c kiem tra 1 ki tu xem no co la so hay khong
     * @return <code>true</code> neu la so
     */
    public static boolean isNumber(char c) {
        for (char character : number) {
            if (c == character) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kiem tra chuoi xem la ki tu so hay khong
     *
     * @param text // vao gia tri muon kiem tra
     * @return <code>true</code> la neu la so <code>false</code> la neu khong la
     * so
     */
    public static boolean isAllNumbers(String text) {
        // Whitespace is removed first. Each character is compared against the ten digits in turn,
        // and a count reaching number.length means no digit matched. An empty or all-whitespace
        // string returns true.
        text = text.replaceAll("\\s+", "");
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            count = 0;
            for (int k : number) {
                if (c == k) {
                    break;
                }
                count++;
            }
            if (count == number.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * ki tra chuoi xem la so dien thoai dang 0xxxxxxxxx hay +84xxxxxxxxx
     * (bo qua khoang trang, dau cham va dau ngoac)
     *
     * @param text
     * @return <code>true</code> la neu chuoi vao dung dinh dang <code>false</code>
     * la neu chuoi vao khong theo dung dinh dang dien thoai
     */
    public static boolean isTelNumber(String text) {
        // The raw length limit of 9 to 27 counts separators as well. After spaces, dots and
        // parentheses are stripped, a "+84" start needs 8 to 13 digits once the plus signs are
        // dropped. For example, "+84 912 345 678" gives "84912345678" with 11 digits, which is
        // accepted.
        if (text.length() < 9 || text.length() > 27) {
            return false;
        }
        String tempText = text.replaceAll("\\s+|\\.|\\(|\\)", "");
        // Math.min keeps this from throwing when stripping leaves fewer than three characters.
        String subString = tempText.substring(0, Math.min(3, tempText.length()));
        String comparedStr = "+84";

        if (subString.equals(comparedStr)) {
            tempText = tempText.replaceAll("\\+", "");
            if (isAllNumbers(tempText) && tempText.length() >= 8 && tempText.length() <= 13) {
                return true;
            }
            return false;
        }
        if (isAllNumbers(tempText) == false) {
            return false;
        }
        // Without "+84", the result must be 8 to 13 digits starting with "0" and a nonzero digit.
        // For example, "0912.345.678" gives "0912345678", which is accepted. Text starting "00"
        // falls through the switch and returns false.
        if (tempText.length() >= 8 && tempText.length() <= 13) {
            switch (subString = tempText.substring(0, 2)) {
                case "01":
                    return true;
                case "02":
                    return true;
                case "03":
                    return true;
                case "04":
                    return true;
                case "05":
                    return true;
                case "06":
                    return true;
                case "07":
                    return true;
                case "08":
                    return true;
                case "09":
                    return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Kiem tra 1 ki tu co phai la dau (. , /) hay khong
     *
     * @param c ki tu can kiem tra
     * @return <code>true</code> neu la dau
     */
    public static boolean isSign(char c) {
        for (char character : sign) {
            if (c == character) {
                return true;
            }
        }
        return false;
    }
}
