// Stand-in for the ADSuyi ad SDK: a loaded ad (none is ever delivered here).
package cn.admobiletop.adsuyi.ad.data;

public abstract class ADSuyiAdInfo {
}
