/*
 * Static helpers that rewrite text tokens (links, units, phone numbers, numerals, times, dates,
 * months, IP addresses, expressions) into spoken Vietnamese words, mostly through chained regex
 * replaceAll calls. The numeric readers end in parseStringToNumber, which reads digits in groups
 * of three from the right and hands strings of 13 or more characters to readNDIG, which spells
 * them one character at a time. The date and time readers turn every non-digit into a comma, split
 * on it, and pass each part to parseStringToNumber. The only fields are two static digit lookup
 * arrays, so the methods can be called in any order.
 */
package Mica.TextNorm.Server;

public class Expand {
	
	public Expand() {
	}
	
	public static String readURL(String result) {
        result = result.replaceAll("\\@", " a còng ");
        result = result.replaceAll("\\.", " chấm ");
        result = result.replaceAll("\\/", " gạch chéo ");
        result = result.replaceAll("\\:", " hai chấm ");
        // This works only because dots were already turned into " chấm " above, so "x.vn" has
        // become "x chấm vn" by now.
        result = result.replaceAll("chấm vn", " chấm vi en ");//trường hợp link
        return result;
    }

    public static String readNSIG(String text) {
        // The patterns are regexes, case-sensitive, applied in array order, and each one pairs
        // with the replacement at the same index; digits are left as digits, so "5kg" becomes "5
        // ki lô gam".
        String[] patterns = new String[]{"gb", "mb", "kb", "kg", "Mb", "%", "vnd", "vnđ", "\\$", "usd", "m2", "m3", "ghz", "cm", "\\.", "-", "ngày", "tháng", "năm", "giờ", "phút", "giây"};
        String[] replacements = new String[]{" ghi ga bai ", " mê ga bai ", " ki lô bai ", " ki lô gam", " mê ga bai", " phần trăm", " việt nam đồng", " việt nam đồng", " đô la", " uét đê ", " mét vuông ", " mét khối ", " ghi ga héc ", " xem ti mét ", " chấm ", " trừ ", " ngày ", " tháng ", " năm ", " giờ ", " phút ", " giây "};
        int i;
        for (i = 0; i < patterns.length; i++) {
            text = text.replaceAll(patterns[i], replacements[i]);
        }
        return text;
    }
    
    /**
     * Index-aligned with number_parsed: digit k is replaced by the word at index k.
     */
    static String[] number_digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    static String[] number_parsed = {" không ", " một ", " hai ", " ba ", " bốn ", " năm ", " sáu ", " bảy ", " tám ", " chín "};
    
    public static String readNumberAndTel(String text) {
        int i;
        text = text.replaceAll("\\+", " cộng ");
        // Parentheses are dropped and "+" is spoken, so "(+84)" becomes " cộng 84 " before the
        // digits are read.
        text = text.replaceAll("\\(", " ");
        text = text.replaceAll("\\)", " ");
        
        // Each digit is read on its own, so "090" gives " không chín không" rather than a whole
        // number; the replacement words hold no digits, so later passes never match them again.
        for (i = 0; i < number_digits.length; i++) {
            text = text.replaceAll(number_digits[i], " " + number_parsed[i]);
        }

        return text;
    }

    public static String parseStringToNumber(String text) {
        char[] value;
        String tmp = "";
        String strNumber = "";
        String result = "";
        String subStr = "";
        String sign = "";
        // Only one sign is taken, and "+" is checked first; the sign is stripped before the length
        // test.
        if(text.contains("+")){
            sign = " dương ";
            text = text.replaceAll("\\+", "");
        } else if(text.contains("-")){
            sign = " âm ";
            text = text.replaceAll("-", "");
        }
        String[] digit = new String[]{"không", "một", "hai", "ba", "bốn", "năm", "sáu", "bảy", "tám", "chín"};
        String[] place = new String[]{"", "mươi ", "trăm"};
        String[] multi = new String[]{"", "nghìn", "triệu", "tỉ", "nghìn", "triệu"};

        int i;
        int j = 0;
        int beginIdx;
        int endIdx;
        int tmpToInt;
        int tmpToIntNextPosition;
        // Strings of this length or longer are spelled character by character through readNDIG.
        int maxLength = 13;

        if (text.length() < maxLength) {
            int endOfString = text.length();
            // Groups of three digits are read from the right, and j picks the scale word; once the
            // text is used up, the substring is empty, strNumber stays "" and the loop ends at the
            // break below.
            while (endOfString >= 0) {
                /* Get sector position starting from last */
                beginIdx = endOfString - 3 < 0 ? 0 : endOfString - 3;
                endIdx = endOfString;

                subStr = text.substring(beginIdx, endIdx);
                value = subStr.toCharArray();
                strNumber = "";
                for (i = 0; i < value.length; i++) {
                	// Start processing from last number

                    try {
                        // A non-digit anywhere in a group returns the error text at once. The
                        // next-position value is the digit to the left; for the leftmost digit the
                        // index is clamped to 0, so it reads itself.
                        tmpToInt = Integer.parseInt("" + value[value.length - i - 1]);
                        tmpToIntNextPosition = Integer.parseInt("" + value[Math.max(0, value.length - i - 2)]);
                    } catch (NumberFormatException e) {
                        return "Error: Not a strNumber";
                    }

                    // A one in the units place after a tens digit above 1 is read "mốt" ("21"
                    // gives "hai mươi mốt"); in the tens place it is "mười" ("15" gives "mười
                    // lăm").
                    if (tmpToInt == 1) {
                        if (i == 1) {
                            tmp = "mười ";
                        } else if (i == 0 && tmpToIntNextPosition > 1) {
                            tmp = "mốt ";
                        } else {
                            tmp = "một " + place[i];
                        }
                    } else if (tmpToInt == 5) {
                        // A five after a nonzero tens digit is read "lăm"; "105" keeps "năm",
                        // because its tens digit is 0.
                        if (i == 0 && tmpToIntNextPosition != 0 && i + 1 < value.length) {
                            tmp = "lăm ";
                        } else {
                            tmp = "năm " + place[i];
                        }
                    } else if (tmpToInt == 0) {
                        // A lone zero reads "không". In the tens place a zero reads "linh" when
                        // the units are nonzero, so "105" gives "một trăm linh năm". A zero
                        // hundreds digit reads "không trăm" unless both lower digits are zero.
                        if (i == 0) {
                            tmp = value.length < 3 && tmpToIntNextPosition == 0 ? "không " : "";
                        } else if (i == 1) {
                            tmp = value[value.length - 1] != '0' && value.length >= 3 ? "linh" : " ";
                        } else {
                            tmp = value[2] == '0' && value[1] == '0' ? "" : "không " + place[i];
                        }
                    } else {
                        tmp = digit[tmpToInt] + " " + place[i];
                    }
                    // Words are prepended, because the digits are read from right to left.
                    strNumber = !strNumber.equals("") ? tmp + " " + strNumber : tmp;
                }
                if (strNumber.equals("")){
                    break;
                }
                // All-zero groups add nothing, not even a scale word. "1000000" skips two "000"
                // groups and gives "một triệu".
                result = subStr.equals("000") ? result : strNumber + multi[j] + " " + result;
                endOfString -= 3;
                j++;
            }
            result = result.replaceAll("\\s+", " ");
            
            result = sign + result;
        } else {
            result = readNDIG(text);
        }

        return result;
    }

    public static String readNTIME(String NTIME) {
        NTIME = NTIME.replaceAll("[^0-9]", ",");
        NTIME = NTIME.replaceAll(",+", ",");
        String[] temp = NTIME.split(",");
        // A first part longer than two digits is spelled by character. "8h30" becomes "8,30" and
        // reads "tám giờ ba mươi phút"; a trailing separator, as in "8h", yields one part, because
        // split drops trailing empty strings.
        if (temp[0].length() > 2) {
            return readNDIG(NTIME);
        } else if (temp.length == 2) {
            NTIME = parseStringToNumber(temp[0]) + " giờ " + parseStringToNumber(temp[1]) + "phút ";
        } else if (temp.length == 1) {
            NTIME = parseStringToNumber(temp[0]) + "giờ";
        } else {
            // Three or more parts: only the first three are read, as hours, minutes and seconds.
            NTIME = parseStringToNumber(temp[0]) + " giờ " + parseStringToNumber(temp[1]) + "phút " + parseStringToNumber(temp[2]) + " giây ";
        }
        return NTIME;
    }
    
    public static String readNTIME2(String NTIME) {
        NTIME = NTIME.replaceAll("[^0-9]", ",");
        NTIME = NTIME.replaceAll(",+", ",");
        String[] temp = NTIME.split(",");
       
        if (temp[0].length() > 2) {
            return readNDIG(NTIME);
        } else if (temp.length == 2) {
            // With three or more parts no branch applies, and the comma-separated digits are
            // returned as they are.
            NTIME = parseStringToNumber(temp[0]) + " phút " + parseStringToNumber(temp[1]) + "giây ";
        } else if (temp.length == 1) {
            NTIME = parseStringToNumber(temp[0]) + "phút";
        } 
        return NTIME;
    }

    public static String readNDATE(String NDATE) {
        String[] ref = {"tới","nọ","trước","nay","qua","kia","mai","tối","chiều","sáng","trưa","hôm","ngày"};
        int beginIdx = -1;
        int lastIdx = -1;
        String refWord = "";
        for (int i = 0;i < ref.length;i++){
            // Every listed word found is removed, and refWord keeps the last one in array
            // order, so "ngày" wins over the others when present.
            if (NDATE.contains(ref[i])){
                refWord = ref[i];
                NDATE = NDATE.replaceAll(refWord, "");
            }
        }
        NDATE = NDATE.replaceAll("\\s+","");
        NDATE = NDATE.replaceAll("[^0-9]", ",");//chuyển các kí tự ko phải chữ số về 1 dạng
        NDATE = NDATE.replaceAll(",+", ",");
        String[] temp = NDATE.split(",");
        // Day and month only. A day of 9 or less gets "mồng", so "5/6" gives "mồng năm tháng sáu".
        if (temp.length == 2){
            NDATE = refWord + " " + 
                    ((Integer.parseInt(temp[0]) > 9) ? parseStringToNumber(temp[0]) : "mồng " + parseStringToNumber(temp[0])) + " tháng " + parseStringToNumber(temp[1]);
            return NDATE;
        }
        // Two-digit years above 50 map to the 1900s and the rest to the 2000s ("99" gives 1999,
        // "05" gives 2005); years above 999 are read as given.
        int nam = Integer.parseInt(temp[2]);
        NDATE = refWord + " " + ((Integer.parseInt(temp[0]) > 9) ? parseStringToNumber(temp[0]) : "mồng " + parseStringToNumber(temp[0])) + " tháng " + parseStringToNumber(temp[1]) + "năm " +
                ((nam > 999) ? parseStringToNumber(temp[2]) : ((nam > 50) ? parseStringToNumber(Integer.toString(nam + 1900)) : parseStringToNumber(Integer.toString(nam + 2000))));
        return NDATE;
    }

    public static String readNDAY(String NDAY) {
        NDAY = NDAY.replaceAll("ngày", "");
        NDAY = NDAY.replaceAll("ngay", "");
        NDAY = NDAY.replaceAll("\\s+","");
        NDAY = NDAY.replaceAll("[^0-9]", ",");//chuyển các kí tự ko phải chữ số về 1 dạng
        NDAY = NDAY.replaceAll(",+", ",");
        String[] temp = NDAY.split(",");
        // At least two numeric parts are needed here: the day, then the month.
        NDAY = " ngày " + ((Integer.parseInt(temp[0]) > 9) ? parseStringToNumber(temp[0]) : "mồng " + parseStringToNumber(temp[0]))+ " tháng " + parseStringToNumber(temp[1]);
        return NDAY;
    }

    public static String readNMON(String NMON) {
        NMON = NMON.replaceAll("thg", "");
        NMON = NMON.replaceAll("tháng", "");
        NMON = NMON.replaceAll("\\s+","");
        // "năm" acts as a separator, so "tháng 6 năm 2020" splits into "6" and "2020".
        NMON = NMON.replaceAll("\\s?năm\\s?", "-");
        String[] temp = NMON.split("[/-]");
        if (temp.length==1) {
            NMON = " tháng " + parseStringToNumber(temp[0]);
            return NMON;
        }
        int nam = Integer.parseInt(temp[1]);
        // A first part of 13 or more cannot be a month, so the input is read as day/month instead:
        // "15/6" gives "ngày mười lăm tháng sáu".
        if (Integer.parseInt(temp[0]) < 13) {
            NMON = " tháng " + parseStringToNumber(temp[0]) + " năm "
                    + ((nam > 999) ? parseStringToNumber(temp[1]) : ((nam > 50) ? parseStringToNumber(Integer.toString(nam + 1900)) : parseStringToNumber(Integer.toString(nam + 2000))));
        } else {
            NMON = readNDAY(NMON);
        }
        return NMON;
    }

    public static String readNUM(String text) {
        // Dots count as thousands separators and the comma as the decimal mark: "1.234,5" reads
        // "một nghìn hai trăm ba mươi bốn phẩy năm", and the decimal digits are read one by one.
        text = text.replaceAll("\\.", "");
        String sign = "";
        // Both signs are added if both appear; they are stripped before parseStringToNumber, which
        // then finds no sign.
        if (text.contains("+")) {
            sign = sign + " dương ";
        }
        if (text.contains("-")) {
            sign = sign + " âm ";
        }
        text = text.replaceAll("\\+","");
        text = text.replaceAll("-","");

        String[] temp = text.split(",");
        if (temp.length == 1) {
            text = sign + parseStringToNumber(text);
        } else {
            temp[0] = parseStringToNumber(temp[0]);
            temp[1] = readNumberAndTel(temp[1]);
            text = sign + temp[0] + " phẩy " + temp[1];
        }
        return text;
    }
    
    public static boolean isNum(String text){// true if the text holds only digits (or nothing)
        text = text.replaceAll("\\d+", "");
        if (text.equals("")){
            return true;
        }
        else return false;
    }

    public static String readNDIG(String NDIG) {
        int i;
        String[] patterns = new String[]{"á", "à", "ả", "ã", "ạ", "ắ", "ằ", "ẳ", "ẵ", "ặ", "ấ", "ầ", "ẩ", "ẫ", "ậ", "é", "è", "ẻ", "ẽ", "ẹ", "ế", "ề", "ể", "ễ", "ệ", "í", "ì", "ỉ", "ĩ", "ị", "ó", "ò", "ỏ", "õ", "ọ", "ố", "ồ", "ổ", "ỗ", "ộ", "ớ", "ờ", "ở", "ỡ", "ợ", "ú", "ù", "ủ", "ũ", "ụ", "ứ", "ừ", "ử", "ữ", "ự", "ch", "gh", "kh", "ng", "ngh", "nh", "ph", "qu", "th", "tr", "b", "c", "d", "đ", "h", "p", "t", "v", "\\+","×","÷","%","\\^","\\*"};
        String[] replacements = new String[]{"a dấu sắc", "a dấu huyền", "a dấu hỏi", "a dấu ngã", "a dấu nặng", "ă dấu sắc", "ă dấu huyền", "ă dấu hỏi", "ă dấu ngã", "ă dấu nặng", "â dấu sắc", "â dấu huyền", "â dấu hỏi", "â dấu ngã", "â dấu nặng", "e dấu sắc", "e dấu huyền", "e dấu hỏi", "e dấu ngã", "e dấu nặng", "ê dấu sắc", "ê dấu huyền", "ê dấu hỏi", "ê dấu ngã", "ê dấu nặng", "i dấu sắc", "i dấu huyền", "i dấu hỏi", "i dấu ngã", "i dấu nặng", "o dấu sắc", "o dấu huyền", "o dấu hỏi", "o dấu ngã", "o dấu nặng", "ô dấu sắc", "ô dấu huyền", "ô dấu hỏi", "ô dấu ngã", "ô dấu nặng", "ơ dấu sắc", "ơ dấu huyền", "ơ dấu hỏi", "ơ dấu ngã", "ơ dấu nặng", "u dấu sắc", "u dấu huyền", "u dấu hỏi", "u dấu ngã", "u dấu nặng", "ư dấu sắc", "ư dấu huyền", "ư dấu hỏi", "ư dấu ngã", "ư dấu nặng", "chờ", "gờ", "khờ", "ngờ", "ngờ", "nhờ", "phờ", "quờ", "thờ", "trờ", "bê", "xê", "dê", "đê", "hát", "pê", "tê", "vê", "cộng", "nhân", "chia", "phần trăm", "mũ", "dấu sao"};
        String result = "";
        for (i = 0; i < NDIG.length(); i++) {
            // Every character is padded with spaces, and a pattern only matches a whole padded
            // character, with a space before it and after it.
            result = result + " " + NDIG.substring(i, i + 1) + " ";
        }
        // Characters outside the pattern list, such as digits, stay as they are: "đ5" becomes " đê
        // 5 ".
        for (i = 0; i < patterns.length; i++) {
            result = result.replaceAll(" " + patterns[i] + " ", " " + replacements[i] + " ");
        }
        return result;
    }

    public static String readIpAdd(String NIPADD) {
        // Dots are replaced before the digits, and each digit is then read on its own: "192.168"
        // reads "một chín hai chấm một sáu tám".
        NIPADD = NIPADD.replaceAll("\\.", " chấm ");
        NIPADD = NIPADD.replaceAll("ip|IP|Ip", " ai pi ");
        NIPADD = readNumberAndTel(NIPADD);
        return NIPADD;
    }

    public static String readNCOM(String NCOM) {
        // Only symbols are replaced; a colon is read as division, and digits are left for other
        // readers.
        NCOM = NCOM.replaceAll("\\:", " chia ");
        NCOM = NCOM.replaceAll("%"," phần trăm ");
        NCOM = NCOM.replaceAll("÷"," chia ");
        NCOM = NCOM.replaceAll("\\/", " chia ");
        NCOM = NCOM.replaceAll("-", " trừ ");
        NCOM = NCOM.replaceAll("\\*|×", " nhân ");
        NCOM = NCOM.replaceAll("\\+", " cộng ");
        NCOM = NCOM.replaceAll("\\=", " bằng ");
        NCOM = NCOM.replaceAll("\\<", " nhỏ hơn ");
        NCOM = NCOM.replaceAll("\\>", " lớn hơn ");
        NCOM = NCOM.replaceAll("\\^", " mũ ");
        NCOM = NCOM.replaceAll("\\(", " mở ngoặc tròn ");
        NCOM = NCOM.replaceAll("\\)", " đóng ngoặc tròn ");
        NCOM = NCOM.replaceAll("\\[", " mở ngoặc vuông ");
        NCOM = NCOM.replaceAll("\\]", " đóng ngoặc vuông ");
        NCOM = NCOM.replaceAll("\\{", " mở ngoặc nhọn ");
        NCOM = NCOM.replaceAll("\\}", " đóng ngoặc nhọn ");
        return NCOM;
    }
    
    public static String readUnit(String NDV) {
        // Single letters are replaced anywhere in the string, in this order. No word added at a
        // step holds a letter replaced at a later step, so "ma" becomes " mét  am pe "; moving "m"
        // after "a" would break "am pe".
        NDV = NDV.replaceAll("m", " mét ");
        NDV = NDV.replaceAll("a", " am pe ");
        NDV = NDV.replaceAll("g", " gam ");
        NDV = NDV.replaceAll("j", " giun ");
        NDV = NDV.replaceAll("l", " lít ");
        NDV = NDV.replaceAll("v", " vôn ");
        return NDV;
    }

}
