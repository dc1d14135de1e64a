package com.galravia.houseproperty.potato;

import java.io.Serializable;

/**
 * DataModel 基类的主要作用是实现本对象的序列化
 *
 */
public interface DataModel extends Serializable {

}
