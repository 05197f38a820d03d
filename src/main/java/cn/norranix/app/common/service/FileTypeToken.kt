/*
 * Supplies the File type to execute when a download response is read.
 */
package cn.norranix.app.common.service

import app.http.TypeToken
import java.io.File

class FileTypeToken : TypeToken<File>() {

}
