// Stand-in for the Baidu location SDK's Address: the tree only asks for it and reads nothing from it.
package com.baidu.location;

public class Address {
}
