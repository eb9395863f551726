/*
 * Serializable spec group: a name plus its list of second-level values, reachable both as public
 * fields and through getters.
 */
package com.cytadex.domain.goods;

import java.io.Serializable;
import java.util.List;

public class Feature implements Serializable { 
    public String name; // 规格名称
    public List<String> data; // 规格二级名称
    
    public List<String> getData() {
        return data;
    }
    
    public String getName() {
        return name;
    }
}
