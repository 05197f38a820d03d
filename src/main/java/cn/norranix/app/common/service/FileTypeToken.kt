package cn.norranix.app.common.service

import core.app.base.http.TypeCapture
import java.io.File

class FileTypeToken : TypeCapture<File>() {

}
